/*
 * Form bean carrying the collator page's raw string inputs: locale code, strength, selected word,
 * new word and operation name. CollatorAction does all of the parsing and checking.
 */
package com.hp.mw.samples.I18n.struts.action;

import org.apache.struts.action.ActionForm;

public class CollatorInputForm extends ActionForm
{

	protected String localeString;

	protected String collationStrength;

	protected String selectedListEntry;

	protected String addWord;

	/**
	 * CollatorAction compares this with "Add", "Delete" and "Sort" to decide what to do with the
	 * list.
	 */
	protected String operation;

	public String getLocaleString()
	{
		return localeString;
	}

	public void setLocaleString(String l)
	{
		localeString = l;
	}

	public String getCollationStrength()
	{
		return collationStrength;
	}

	public void setCollationStrength(String c)
	{
		collationStrength = c;
	}

	public String getSelectedListEntry()
	{
		return selectedListEntry;
	}

	public void setSelectedListEntry(String s)
	{
		selectedListEntry = s;
	}

	public String getAddWord()
	{
		return addWord;
	}

	public void setAddWord(String s)
	{
		addWord = s;
	}

	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String s)
	{
		operation = s;
	}
}
