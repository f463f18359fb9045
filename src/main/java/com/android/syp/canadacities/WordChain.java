/*
 * Records each city CityDictionary picks, in order. removeLastWord undoes the latest pick and
 * unmarks it, and it throws on an empty list.
 */
package com.android.syp.canadacities;

import java.util.ArrayList;

public class WordChain {
	private ArrayList usedWords = new ArrayList();
	public String appendWord(CityDictionary cd, String previousLetter) {
		String pickedCity = cd.pickCityStartingWith(previousLetter);
		usedWords.add(pickedCity);
		return pickedCity;
	}
	
	public ArrayList getUsedWords(){
		return usedWords;
	}
	
	public void removeLastWord(CityDictionary cd) {
		cd.unmarkUsed((String)usedWords.get(usedWords.size()-1));
		usedWords.remove(usedWords.size()-1);
	}
}
