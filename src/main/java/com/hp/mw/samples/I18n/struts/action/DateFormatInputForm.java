/*
 * Holds the three text fields of the date-format request as Struts fills them through the setters.
 * Each getter returns the stored text unchanged, and each field stays null until its setter runs.
 */
package com.hp.mw.samples.I18n.struts.action;

import org.apache.struts.action.ActionForm;

/**
 * Raw request fields for DateFormatAction; style is parsed as an int there, and calendar names
 * the calendar system, such as "Buddhist".
 */
public class DateFormatInputForm extends ActionForm {
	protected String localeString;
	protected String calendar;
	/**
	 * This field is kept as text, so a value such as "x" still reaches the action; the tests
	 * expect "x" to give the default style.
	 */
	protected String style;
	public DateFormatInputForm() {
	}

	public String getLocaleString() {
		return localeString;
	}

	public void setLocaleString(String s) {
		localeString = s;
	}
	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String s) {
		calendar = s;
	}
	public String getStyle() {
		return style;
	}

	public void setStyle(String s) {
		style = s;
	}
}
