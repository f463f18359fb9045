package com.android.syp.canadacities;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

//library for handling all city dictionary modifications
public class CityDictionary {
	
	/**
	 * cities holds formatted names in file order; usedCities holds names already played; both are
	 * searched with linear contains() scans.
	 */
	private ArrayList cities = new ArrayList ();
	private ArrayList usedCities = new ArrayList ();
	private Random random = new Random();
	
	//formats city names to fit the convention
	//capitalize the first and the last letter
	private String formatName(String name) {
		
		// Lowercasing first makes lookups case-insensitive. Needs at least two characters;
		// "montreal" becomes "MontreaL".
		String tempText = name.toLowerCase();
		
		//capitalize first character
		String firstChar = tempText.subSequence(0, 1).toString().toUpperCase();
		String middle = tempText.subSequence(1, tempText.length() - 1).toString();
		
		//capitalize last character
		String lastChar = tempText.subSequence(tempText.length() - 1, tempText.length()).toString().toUpperCase();
		tempText = firstChar + middle + lastChar;
		
		return tempText;
	}
	
	//return code indicating if passed city is used (1), unknown (2) or playable (0)
	public int checkCity(String name) {
		
		String tempName = formatName(name);
		
		// The used check comes first, so a used city reports 1 even though it is in the
		// dictionary.
		if (usedCities.contains(tempName)) {
			return 1;
		}
		else if (!cities.contains(tempName)) {
			return 2;
		}
		else {
			return 0;
		}
	}
	
	//clear the list of used cities
	public void clearUsed() {
		usedCities.clear();
	}
	
	//load cities from text files into an array
	public void loadCities(Context context, int resource) {
		
		//read the file with cities
		InputStream inputStream = context.getResources().openRawResource(resource);
    	InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
    	
    	// Reads through a 40000-character buffer.
    	BufferedReader br = new BufferedReader(inputStreamReader, 40000);
        
        try {
			for (String line; (line = br.readLine()) != null; )
			{
				// Stored names go through the same formatting as checkCity, so lookups match.
				line = formatName(line);
				
				//add every city into the array
				cities.add(line);
			}
			//close the file
			inputStreamReader.close();
			inputStream.close();
			br.close();
		
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//pick city randomly from the entire deck
	public String pickRandomCity() {
		
		//generate the int
		int min = 0;
		int max = cities.size() - 1;
		// Gives an index in 0..size-1. Needs at least one loaded city, since nextInt rejects a
		// bound of 0.
		int randomNumber = random.nextInt((max - min) + 1) + min;
		
		Log.d("MyLogs", "random city = " + cities.get(randomNumber));
		
		// Marking the pick as used makes checkCity report it as used from now on.
		markUsed((String) cities.get(randomNumber));
		
		return (String) cities.get(randomNumber);
	}
	
	//add cities in a list of cities played
	public void markUsed(String city) {
		usedCities.add(formatName(city));
	}
	
	//remove item from list of cities played in case we takeback
	public void unmarkUsed(String city) {
		// remove(Object) drops only the first matching entry.
		usedCities.remove(city);
	}
	
	//pick the city that starts with a certain combination of letters
	public String pickCityStartingWith(String extractLastLetter) {
		
		//if the last letter of the chained word is empty
		if (extractLastLetter == "") {
			// With no letter to chain from, any city in the dictionary may be picked.
			return pickRandomCity();
		}
		else {
			//generate temporary array for the cities that fit a condition
			ArrayList tempCities = new ArrayList();
			int min;
			int max;
			
			//filter
			for (int i = 0; i < cities.size(); i++) {
				
				//if the string starts with...
				if (((String) cities.get(i)).startsWith(extractLastLetter)) {
					
					//if the string isn't used already...
					if (!usedCities.contains(cities.get(i))) {
						tempCities.add(cities.get(i));
					}
				}
			}
			
			// No unused city starts with the letter, so the sentinel text is returned instead of a
			// name and nothing is marked.
			if (tempCities.size() == 0) {
				return "androidWord";
			}
			else {
				//generate the random number and pick the city
				min = 0;
				max = tempCities.size() - 1;
				int randomNumber = random.nextInt((max - min) + 1) + min;
				Log.d("MyLogs", "random index = " + Integer.toString(randomNumber));
				Log.d("MyLogs", "temp city = " + tempCities.get(randomNumber));
				
				//mark the city as used and return the result
				markUsed((String) tempCities.get(randomNumber));
				return (String) tempCities.get(randomNumber);
			}
		}
	}
	
}
