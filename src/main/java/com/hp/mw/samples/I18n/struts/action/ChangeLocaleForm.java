/*
 * Form bean holding the one locale code that Struts copies from the request and ChangeLocaleAction
 * parses.
 */
package com.hp.mw.samples.I18n.struts.action;

import org.apache.struts.action.ActionForm;

public class ChangeLocaleForm extends ActionForm {
    protected String localeString;
    public ChangeLocaleForm() {
    }

    public String getLocaleString() {
        return localeString;
    }

    public void setLocaleString(String localeString) {
        this.localeString = localeString;
    }
}
