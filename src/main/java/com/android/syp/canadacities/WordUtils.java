package com.android.syp.canadacities;

import android.util.Log;

import java.util.Locale;

public class WordUtils {

	//return character based on the rules
	public static String lastLetter(String inputString) {
		
		//while the last letter is X go backwards
		while (Character.toString(inputString.toLowerCase(Locale.getDefault()).charAt(inputString.length() - 1)).equals(Character.toString('x'))) {
			// Trailing x or X letters are skipped, e.g. "Halifax" gives chain letter "A". The
			// input must hold a letter other than x, or the index runs below zero and throws.
			char[] chars = inputString.toCharArray();
			inputString = String.copyValueOf(chars, 0, inputString.length() - 1);
		}
		
		Log.d("MyLogs", "extractLastLetter = " + inputString);
		
		//return the last letter of the city last played
		return Character.toString(inputString.toUpperCase(Locale.getDefault()).charAt(inputString.length() - 1));
	}
	
	//capitalize the first and the last letter of the word
	public static String capitalizeWord(String inputString) {
		
		// The last non-x letter is capitalised and trailing x letters are kept in lower case:
		// "halifax" becomes "HalifAx".
		String tempText = inputString;
		
		//while the last letter is X go backwards
		while (Character.toString(tempText.toLowerCase(Locale.getDefault()).charAt(tempText.length() - 1)).equals(Character.toString('x'))) {
			// Trims only tempText; inputString keeps the x letters for the final suffix.
			char[] chars = tempText.toCharArray();
			tempText = String.copyValueOf(chars, 0, tempText.length() - 1);
		}
		
		Log.d("MyLogs", "character = " + Character.toString(tempText.toUpperCase().charAt(tempText.length() - 1)));
		
		//capitalize the last character
		tempText = inputString.substring(0, 1).toUpperCase(Locale.getDefault()) +
		inputString.substring(1, tempText.length() - 1).toLowerCase(Locale.getDefault()) +
		Character.toString(tempText.toUpperCase(Locale.getDefault()).charAt(tempText.length() - 1)) +
		inputString.substring(tempText.length(), inputString.length()).toLowerCase();
		
		return tempText;
	}
	
}
