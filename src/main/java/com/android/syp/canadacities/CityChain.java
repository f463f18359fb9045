package com.android.syp.canadacities;

import java.util.ArrayList;

//library for handling city chains
public class CityChain {
	
	//initialize needed arrays
	private ArrayList playedCities = new ArrayList();
	
	//check if the chain is formed well by taking the letter based on the rules
	private Boolean matchesLastLetter(String oldInputText, String inputText) {
		
		//extract the last letter of the last city played
		String extractLastLetter = WordUtils.lastLetter(oldInputText);
		
		// Case-sensitive: lastLetter returns upper case, so inputText must be non-empty and start
		// with a capital letter to match.
		if (extractLastLetter.charAt(extractLastLetter.length() - 1) != inputText.charAt(0)) {
			return false;
		}
		else {
			return true;
		}
	}
	
	//check the result of submitting a city
	public int submitCity(CityDictionary dictionary, String oldInputText, String inputText) {
		
		//if the new city doesn't match the last letter, return 3
		if (!matchesLastLetter(oldInputText, inputText)) {
			// Code 3 means the chain is broken. This check runs before the dictionary lookup, so
			// it takes precedence over codes 1 and 2.
			return 3;
		}
		else {
			int checkResult = dictionary.checkCity(inputText);
			
			//if there are no problems with the city...
			if (checkResult == 0) {
				// Only accepted cities are marked used and recorded; codes 1 and 2 are passed
				// through unchanged.
				dictionary.markUsed(inputText);
				playedCities.add(inputText);
				return 0;
			}
			else {
				return checkResult;
			}
				
		}
		
	}
	
	/**
	 * Returns the list itself, so callers see and share later additions.
	 */
	public ArrayList getPlayedCities() {
		return playedCities;
	}
}
