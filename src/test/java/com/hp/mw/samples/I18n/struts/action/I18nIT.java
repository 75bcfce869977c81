/*
 * Integration tests that drive the running application over HTTP and compare the text it renders.
 * Every request goes through post, which URL-encodes name, value pairs and fails unless the status
 * is 200; collator wraps post for the word-list form. The client keeps cookies, so a locale set by
 * changeLocale.do, or words added earlier in a test, carry over to that test's later posts. shown
 * and words read results from the returned HTML by fixed markup, so both depend on its exact form.
 */
package com.hp.mw.samples.I18n.struts.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Posts the page's forms to the application that the build starts in Jetty on port 8089, one
 * session per test, and reads the results off the page that each action forwards to.
 */
public class I18nIT {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own CookieManager
     * and therefore its own session.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    /** Posts name, value pairs to an action; "" opens the page itself. */
    private String post(String action, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields alternates names and values, so its length must be even or fields[i + 1] throws;
        // only the values are encoded.
        for (int i = 0; i < fields.length; i += 2) {
            // The separator is left out before the first pair, which gives a body such as
            // operation=Add&addWord=apple.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:8089/" + action))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return response.body();
    }

    /** Posts the word-list form with all its fields, as the page sends it. */
    private String collator(String operation, String word, String locale, String strength) throws Exception {
        // addWord and selectedListEntry both get word, so one call serves Add and Delete alike;
        // Sort passes "" as the word.
        return post("collator.do", "operation", operation, "addWord", word, "selectedListEntry", word,
            "localeString", locale, "collationStrength", strength);
    }

    private static String shown(String page, String id) {
        // The marker id="X"> is id.length() plus six characters long (id=" is four and "> is two),
        // so start lands on the span's first character; for the id locale, start is 12 past the
        // match.
        int start = page.indexOf("id=\"" + id + "\">") + id.length() + 6;
        // The text runs up to the next </span> after start, so any markup inside the span is
        // returned as it stands.
        return page.substring(start, page.indexOf("</span>", start));
    }

    private static List<String> words(String page) {
        // Only the text from the first selectedListEntry to the first </select> is searched, which
        // skips other select lists; the lazy .*? ends each match at its own </option>.
        Matcher option = Pattern.compile("<option>(.*?)</option>")
            .matcher(page.substring(page.indexOf("selectedListEntry"), page.indexOf("</select>")));
        List<String> words = new ArrayList<>();
        while (option.find()) {
            words.add(option.group(1));
        }
        return words;
    }

    @Test
    public void changesTheSessionLocale() throws Exception {
        assertEquals("de_DE", shown(post("changeLocale.do", "localeString", "de_DE"), "locale"));
    }

    @Test
    public void addsAndDeletesWords() throws Exception {
        // An empty post opens the page first, as a browser loads it before it submits the form.
        post("");
        collator("Add", "apple", "en-US", "2");
        assertEquals(List.of("apple", "pear"), words(collator("Add", "pear", "en-US", "2")));
        assertEquals(List.of("pear"), words(collator("Delete", "apple", "en-US", "2")));
    }

    @Test
    public void sortsByTheLocalesCollation() throws Exception {
        post("");
        collator("Add", "zebra", "de-DE", "2");
        collator("Add", "öl", "de-DE", "2");
        // Under de-DE, ö sorts with o, so it comes before z.
        assertEquals(List.of("öl", "zebra"), words(collator("Sort", "", "de-DE", "2")));
        // A language without a country: Swedish puts ö after z.
        assertEquals(List.of("zebra", "öl"), words(collator("Sort", "", "sv", "2")));
    }

    @Test
    public void formatsTodayInAnotherCalendar() throws Exception {
        String page = post("dateFormat.do", "localeString", "en-US", "calendar", "Buddhist", "style", "0");
        // A Buddhist-era year is the Gregorian year plus 543, so for year Y the date must end with
        // ", " followed by Y + 543 and " BE".
        assertTrue(shown(page, "dateMessage").endsWith(", " + (Year.now().getValue() + 543) + " BE"));
        // The dot accepts any one character between the seconds and AM or PM, so either a plain or
        // a no-break space passes.
        assertTrue(shown(page, "timeMessage").matches("\\d{1,2}:\\d\\d:\\d\\d.[AP]M .+"));
        // A language-only tag must still give the Buddhist era.
        page = post("dateFormat.do", "localeString", "en", "calendar", "Buddhist", "style", "0");
        assertTrue(shown(page, "dateMessage").endsWith(" BE"));
    }

    @Test
    public void formatsTheMessageInTheSessionLocale() throws Exception {
        post("changeLocale.do", "localeString", "de_DE");
        String page = post("messageFormat.do", "errors", "3", "fileName", "a.txt");
        assertEquals("Der Datei a.txt enthält 3 ProgrammierFehler", shown(page, "FormattedMessage"));
    }

    @Test
    public void formatsANumberAsNumberCurrencyAndPercent() throws Exception {
        post("changeLocale.do", "localeString", "en_US");
        // The session locale is en_US while the form asks for de-DE, so the German marks show that
        // the form's locale controls the formatting.
        String page = post("numberFormat.do", "number", "1234.5", "localeString", "de-DE");
        assertEquals("1.234,5", shown(page, "numberMessage"));
        assertEquals("1.234,50\u00a0€", shown(page, "currencyMessage"));
        assertEquals("123.450\u00a0%", shown(page, "percentMessage"));
        // A tag with only the language still gives German grouping and decimal marks.
        page = post("numberFormat.do", "number", "1234.5", "localeString", "de");
        assertEquals("1.234,5", shown(page, "numberMessage"));
    }

    @Test
    public void anEmptyWordIsNotAdded() throws Exception {
        post("");
        // An empty list shows that the empty word was not stored.
        assertEquals(List.of(), words(collator("Add", "", "en-US", "2")));
    }

    @Test
    public void aNonNumericStrengthSortsAtPrimary() throws Exception {
        post("");
        collator("Add", "A", "en-US", "2");
        collator("Add", "a", "en-US", "2");
        // Equal at PRIMARY, so the stable sort keeps them; TERTIARY puts lower case first.
        assertEquals(List.of("A", "a"), words(collator("Sort", "", "en-US", "x")));
        assertEquals(List.of("a", "A"), words(collator("Sort", "", "en-US", "2")));
    }

    @Test
    public void aNonNumericStyleGivesTheDefaultStyle() throws Exception {
        String medium = post("dateFormat.do", "localeString", "en-US", "calendar", "Gregorian", "style", "2");
        String other = post("dateFormat.do", "localeString", "en-US", "calendar", "Gregorian", "style", "x");
        // "x" must give the same date text as style 2, the medium style.
        assertEquals(shown(medium, "dateMessage"), shown(other, "dateMessage"));
    }

    @Test
    public void aLocaleTextOfAnotherLengthKeepsEnUs() throws Exception {
        // "deu" has three characters, unlike the five of de_DE, and the locale shown stays en_US.
        assertEquals("en_US", shown(post("changeLocale.do", "localeString", "deu"), "locale"));
    }

    @Test
    public void theMessageFollowsTheCountInEnglish() throws Exception {
        post("changeLocale.do", "localeString", "en_US");
        String[][] cases = {
            {"0", "The file a.txt contains no programming errors"},
            {"1", "The file a.txt contains one programming error"},
            {"4", "The file a.txt contains 4 programming errors"},
            {"many", "The file a.txt contains no programming errors"}};
        for (String[] c : cases) {
            String page = post("messageFormat.do", "errors", c[0], "fileName", "a.txt");
            assertEquals(c[1], shown(page, "FormattedMessage"));
        }
    }

    @Test
    public void anUnreadableNumberShowsTheParseErrorAndFormatsOne() throws Exception {
        post("changeLocale.do", "localeString", "en_US");
        String page = post("numberFormat.do", "number", "abc", "localeString", "en-US");
        // The number span shows the parseError text, and all three formats then use 1: $1.00 and
        // 100%.
        assertEquals("This is not a number in the current locale", shown(page, "number"));
        assertEquals("1", shown(page, "numberMessage"));
        assertEquals("$1.00", shown(page, "currencyMessage"));
        assertEquals("100%", shown(page, "percentMessage"));
    }
}
