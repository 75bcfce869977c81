/*
 * Turns a short locale code from the form into a Locale and stores it in the session under Struts'
 * LOCALE_KEY, where the other actions here read it as the current locale, then forwards to
 * "success".
 */
package com.hp.mw.samples.I18n.struts.action;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ChangeLocaleAction extends Action {

    public ChangeLocaleAction() {
        super();
    }

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
        HttpServletResponse response) {

        ChangeLocaleForm cForm = (ChangeLocaleForm) form;
        String forward;
        String localeString;
        // Extract attributes and parameters we will need
        forward = "success"; // Default return location
        localeString = cForm.getLocaleString(); 
        // Passing true creates a session if none exists, so there is always somewhere to store the
        // chosen locale.
        HttpSession session = request.getSession(true);             
        
        // Accepts "ll" or "ll?CC"; anything else falls back to en_US.
        String language = "en";
        String country = "US";
        int len = localeString.length();
        if (len == 2)
            language = localeString;
        // For example, "fr_CA" gives fr_CA, and because the middle character is never checked,
        // "fr-CA" gives the same. A two-letter code keeps the default country, so "de" gives
        // de_US.
        if (len == 5) {
            language = localeString.substring(0,2);
            country = localeString.substring(3);
        }
        Locale newLocale = new Locale(language, country);
                
        session.setAttribute(Action.LOCALE_KEY, newLocale);
        return (mapping.findForward(forward));
    }
}
