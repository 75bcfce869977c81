/*
 * Formats the current date and time with ICU in a locale and calendar system chosen on the form,
 * and stores the two strings in the session as "dateMessage" and "timeMessage". The locale code is
 * split on hyphens, and the calendar name picks one of five ICU calendar classes. The same
 * calendar instance drives both formatters.
 */
package com.hp.mw.samples.I18n.struts.action;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.BuddhistCalendar;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.HebrewCalendar;
import com.ibm.icu.util.IslamicCalendar;
import com.ibm.icu.util.JapaneseCalendar;

import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DateFormatAction extends Action {
    public DateFormatAction() {
        super();
    }

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
        HttpServletResponse response) {

        DateFormatInputForm cForm = (DateFormatInputForm) form;
        String forward = "success"; // Default return location 
        HttpSession session = request.getSession(true);  
        Calendar theCalendar = null;          
        Locale currentLocale = (Locale) session.getAttribute(Action.LOCALE_KEY);
        
        if (currentLocale == null) {
            currentLocale = Locale.getDefault();
        }
    
        String localeString = cForm.getLocaleString();
        String calendarType = cForm.getCalendar();
        int style = 0;

        // Style is the ICU DateFormat constant given as a number, for example 0 for FULL or 3 for
        // SHORT. Non-numeric or absent input falls back to DEFAULT.
        try {
           style = Integer.parseInt(cForm.getStyle());
        } catch (NumberFormatException bad) {
       	   style = DateFormat.DEFAULT;
        }
    
        // Get the locale from the input ("language-country[-variant]")
        StringTokenizer st = new StringTokenizer(localeString, "-");
        String lang       = "";
        String country    = "";
        String variant    = null;        
    
        // "ja-JP" yields ja_JP with no variant, while a third token, as in "ja-JP-JP", becomes the
        // variant.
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

		// We have the locale. Now we create the right parameter
		// for getDateInstance() / getTimeInstance()
		if (calendarType == null || calendarType.length() == 0 || calendarType.equals("Gregorian")) {
					theCalendar = new GregorianCalendar(theLocale);
        } else if (calendarType.equals("Buddhist")) {
                    theCalendar = new BuddhistCalendar(theLocale);
        } else if (calendarType.equals("Hebrew")) {
                    theCalendar = new HebrewCalendar(theLocale);
        }  else if (calendarType.equals("Islamic")) {
                    theCalendar = new IslamicCalendar(theLocale);
        } else if (calendarType.equals("Japanese")) {
                    theCalendar = new JapaneseCalendar(theLocale);
        }

        // Passing the calendar makes the formatter use its calendar system, so with Hebrew the
        // year and month names come from the Hebrew calendar rather than the Gregorian one.
        DateFormat dateFormat = DateFormat.getDateInstance(theCalendar, style, theLocale);
        DateFormat timeFormat = DateFormat.getTimeInstance(theCalendar, style, theLocale);
        
        // A newly built calendar holds the moment it was created, so both calls see the same
        // instant and the date and time strings agree.
        String dateMessage = dateFormat.format(theCalendar.getTime());
        String timeMessage = timeFormat.format(theCalendar.getTime());
        session.setAttribute("dateMessage", dateMessage);
        session.setAttribute("timeMessage", timeMessage);           
        return (mapping.findForward(forward));
    }
}
