/*
 * Parses a number typed in the session's locale and shows it as a plain number, a currency amount
 * and a percentage in a locale chosen on the form. The results go into the session as
 * "numberMessage", "currencyMessage" and "percentMessage". The input text, or the parse error text
 * when parsing failed, is stored alongside them.
 */
package com.hp.mw.samples.I18n.struts.action;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class NumberFormatAction extends Action {
    public NumberFormatAction() {
        super();
    }

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
        HttpServletResponse response) {

        NumberFormatInputForm cForm = (NumberFormatInputForm) form;
        String forward;
        forward = "success"; // Default return location 
        HttpSession session = request.getSession(true);                          
        String errorString = null;
        Locale currentLocale = (Locale) session.getAttribute(Action.LOCALE_KEY);
        if (currentLocale == null) {
            currentLocale = Locale.getDefault();
        }
    
        String localeString = cForm.getLocaleString();

        // Get the locale from the input ("language-country[-variant]")
        StringTokenizer st = new StringTokenizer(localeString, "-");
        String lang       = "";
        String country    = "";
        String variant    = null;        
    
        try {
            lang    = st.nextToken();
            country = st.nextToken();
            variant = st.nextToken();
        } catch (NoSuchElementException nse) {
        }

        Locale theLocale;
        if (variant == null) {
            theLocale = new Locale(lang, country);
        } else {
            theLocale = new Locale(lang, country, variant);
        }
            
        
		//Message texts from its properties file. In the error case, we
		//print the error message to demo that the parseException was generated
		ResourceBundle messages = ResourceBundle.getBundle("trail_7", currentLocale);
		float number = 1.0f;
		try {
		     // Parsing uses the session locale while output uses theLocale, so with a German
		     // session "1,5" reads as 1.5, and formatting for en_US gives "1.5", "$1.50" and
		     // "150%". NumberFormat.parse stops at the first character it cannot use, so "12abc"
		     // parses as 12 without error.
		     number = NumberFormat.getInstance(currentLocale).parse(cForm.getNumber()).floatValue();
		}  catch(ParseException pe) {
		     number = 1.0f; // Dummy value
			 try {
        	     errorString = messages.getString("parseError");
        	 } catch (MissingResourceException mre) {
        	     errorString = "Parse Error!";
            }
			 // Replacing the input with the error text makes the "number" session attribute show
			 // the message next to results formatted from 1.
			 cForm.setNumber(errorString);
    	}

		NumberFormat defaultNumFormat  = NumberFormat.getNumberInstance(theLocale);
		NumberFormat currencyFormat     = NumberFormat.getCurrencyInstance(theLocale);
		// Percent formatting multiplies by 100, so 0.25 shows as 25%.
		NumberFormat percentFormat     = NumberFormat.getPercentInstance(theLocale);
		String numberMessage      = defaultNumFormat.format(number);
		String currencyMessage    = currencyFormat.format(number);
		String percentMessage     = percentFormat.format(number);
        session.setAttribute("numberMessage", numberMessage);
        session.setAttribute("currencyMessage", currencyMessage);
        session.setAttribute("percentMessage", percentMessage);
        session.setAttribute("number", cForm.getNumber());

        return (mapping.findForward(forward));
    }
    
   
}
