/*
 * Builds a sentence about how many errors a named file has, picking no-error, one-error or
 * many-error wording from the "trail_5" bundle for the session locale. The result is stored in the
 * session as "FormattedMessage". A ChoiceFormat picks one of three bundle patterns by count, and
 * MessageFormat then fills in the count and file name.
 */
package com.hp.mw.samples.I18n.struts.action;

import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MessageFormatAction extends Action {

    public MessageFormatAction() {
        super();
    }
    
    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
        HttpServletResponse response) {

        MessageFormatInputForm nform = (MessageFormatInputForm) form;
        String errorsString, forward;
        // Extract attributes and parameters we will need
        forward = "success";
        String[] choiceFormats = { null, null, null };
        HttpSession session = request.getSession(true);
        errorsString = nform.getErrors();
        String fileName = nform.getFileName();            
        Locale theLocale = (Locale) session.getAttribute(Action.LOCALE_KEY);

        if (theLocale == null) {
            theLocale = Locale.getDefault();
        }
        // The bundle is loaded with the session locale, so a de_DE session gets trail_5_de_DE. A
        // missing key falls back to an English error text instead of failing.
        ResourceBundle messages = ResourceBundle.getBundle("trail_5", theLocale); 
        
        try {
            choiceFormats[0] = messages.getString("format0");
        } catch (MissingResourceException mre) {
            choiceFormats[0] = "Error! Missing format0 string in trail_5 bundle.";
        }
        try {
            choiceFormats[1] = messages.getString("format1");
        } catch (MissingResourceException mre) {
            choiceFormats[1] = "Error! Missing format1 string in trail_5 bundle.";
        }
        try {
            choiceFormats[2] = messages.getString("format2");
        } catch (MissingResourceException mre) {
            choiceFormats[2] = "Error! Missing format2 string in trail_5 bundle.";
        }           

        // Counts below 1, including negatives, pick format0; exactly 1 picks format1; 2 or more
        // pick format2.
        double[] limits = {0, 1, 2};
        ChoiceFormat currentChoiceFormat = new ChoiceFormat(limits, choiceFormats);

        // Because the chosen choice text contains braces, MessageFormat formats it again with the
        // same arguments, so {0} becomes the count and {1} the file name. With errors "3" and file
        // "A.java", the German bundle gives "Der Datei A.java enthält 3 ProgrammierFehler".
        MessageFormat messageFormat = new MessageFormat("{0}");
        messageFormat.setFormat(0, currentChoiceFormat);
        Object[] messageArguments = {null, fileName};
        try {
            // Null or non-numeric input becomes 0, which selects the no-errors wording.
            messageArguments[0] = new Integer(errorsString);
        } catch (NumberFormatException bad) {
            messageArguments[0] = new Integer(0);
        }
        String result = messageFormat.format (messageArguments);
        session.setAttribute("FormattedMessage", result);
        return (mapping.findForward(forward));
    }   
}
