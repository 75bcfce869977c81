/*
 * Form bean holding the output locale code and the number text. NumberFormatAction may overwrite
 * the number with a parse error message.
 */
package com.hp.mw.samples.I18n.struts.action;

import org.apache.struts.action.ActionForm;

public class NumberFormatInputForm extends ActionForm {
	protected String localeString;  
	protected String number;
  	public NumberFormatInputForm() {  	
  	}
       
	public String getLocaleString() {
		return localeString;
	}

	public void setLocaleString(String s) {
		localeString = s;
	}
	public String getNumber() {
		return number;
	}

	public void setNumber(String s) {
		number = s;
	}
	
}
