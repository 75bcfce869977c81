/*
 * Edits and sorts a word list kept in the session under "sortListEntries", according to the form's
 * operation, using a Collator built from the form's locale and strength. The list is read from the
 * session and changed in place by addWord, deleteWord or sort. It is then written back under the
 * same key before forwarding to "success".
 */
package com.hp.mw.samples.I18n.struts.action;

import java.text.Collator;
import java.util.Collections;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CollatorAction extends Action {
    public CollatorAction() {
        super();
    }

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
        HttpServletResponse response) {

        CollatorInputForm cForm = (CollatorInputForm) form;
        String forward;
        forward = "success"; // Default return location

        HttpSession session = request.getSession(true);             
        Locale currentLocale = (Locale) session.getAttribute(Action.LOCALE_KEY);
        if (currentLocale == null) {
            currentLocale = Locale.getDefault();
        }
    
        String localeString = cForm.getLocaleString();
        String operation    = cForm.getOperation();
        int strength = 0;

        // Strength is the Collator constant given as a number. Text that is not an integer,
        // including null, falls back to PRIMARY.
        try {
            strength = Integer.parseInt(cForm.getCollationStrength());
        } catch (NumberFormatException bad) {
            strength = Collator.PRIMARY;
        }

        // Get the locale from the input ("language-country[-variant]")
        StringTokenizer st = new StringTokenizer(localeString, "-");
        String lang       = "";
        String country    = "";
        String variant    = null;        
    
        // Tokens are read in order until one is missing, so "fr-CA" leaves variant null and "en"
        // leaves country empty. Any tokens past the third are ignored.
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

        //get the word list we've been caching in the HttpSession
        Vector al = (Vector) session.getAttribute("sortListEntries");
        // Any other operation value leaves the list unchanged, but it is still stored back.
        if (operation.equals("Add")) {
            addWord(al, cForm.getAddWord());
        } else if (operation.equals("Delete")) {
            deleteWord(al, cForm.getSelectedListEntry());
        } else if (operation.equals("Sort")) {
            sort(al, theLocale, strength);
        }
        // Store any changes to the word list back into the
        //Session. 
        session.setAttribute("sortListEntries", al);
        return (mapping.findForward(forward));
    }

    private void addWord(Vector al, String word) {
        if (word == null || word.length() == 0) {
            return;
        }
        al.add(word);
    }

    /**
     * Only the first equal element is removed, so a word added twice needs two deletes.
     */
    private void deleteWord(Vector al, String word) {
        if (al.contains(word)) {
            al.removeElement(word);
        }
    }

    /**
     * At PRIMARY strength, case differences such as "a" versus "A" compare equal. Because
     * Collections.sort is stable, equal words keep their current order relative to each other.
     */
    private void sort(Vector al, Locale theLocale, int strength) {
        Collator coll = Collator.getInstance(theLocale);
        coll.setStrength(strength);
        Collections.sort(al, coll);
    }
}
