<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector, org.apache.struts.action.Action" %>
<%!
    // What an action left in the session, or nothing before it has run.
    static String show(HttpSession session, String name) {
        Object value = session.getAttribute(name);
        return value == null ? "" : value.toString();
    }
%>
<%
    // CollatorAction adds to the list it finds here, so the page starts it empty.
    Vector words = (Vector) session.getAttribute("sortListEntries");
    if (words == null) {
        words = new Vector();
        session.setAttribute("sortListEntries", words);
    }
%>
<html>
<head><title>Java internationalisation</title></head>
<body>
<h1>Java internationalisation</h1>
<p>Current locale: <span id="locale"><%= show(session, Action.LOCALE_KEY) %></span></p>

<h2>Locale</h2>
<form method="post" action="changeLocale.do">
    Locale, as language_COUNTRY: <input name="localeString" value="de_DE">
    <input type="submit" value="Change locale">
</form>
<p>The forms below take their locale as language-COUNTRY, such as de-DE or sv-SE.</p>

<h2>Word list, sorted by a locale's collation</h2>
<form method="post" action="collator.do">
    Word: <input name="addWord"> <input type="submit" name="operation" value="Add"><br>
    <select name="selectedListEntry" size="8">
<% for (int i = 0; i < words.size(); i++) { %>        <option><%= words.get(i) %></option>
<% } %>    </select> <input type="submit" name="operation" value="Delete"><br>
    Locale: <input name="localeString" value="de-DE">
    Strength, 0 (primary) to 3 (identical): <input name="collationStrength" value="2">
    <input type="submit" name="operation" value="Sort">
</form>

<h2>Today in another calendar</h2>
<form method="post" action="dateFormat.do">
    Locale: <input name="localeString" value="en-US">
    Calendar: <select name="calendar">
        <option>Gregorian</option><option>Buddhist</option><option>Hebrew</option>
        <option>Islamic</option><option>Japanese</option>
    </select>
    Style, 0 (full) to 3 (short): <input name="style" value="0">
    <input type="submit" value="Format date">
</form>
<p>Date: <span id="dateMessage"><%= show(session, "dateMessage") %></span></p>
<p>Time: <span id="timeMessage"><%= show(session, "timeMessage") %></span></p>

<h2>A message that follows a count, in the current locale</h2>
<form method="post" action="messageFormat.do">
    Errors: <input name="errors" value="3">
    File: <input name="fileName" value="Sample.java">
    <input type="submit" value="Format message">
</form>
<p>Message: <span id="FormattedMessage"><%= show(session, "FormattedMessage") %></span></p>

<h2>A number, read in the current locale</h2>
<form method="post" action="numberFormat.do">
    Number: <input name="number" value="1234.5">
    Locale to format in: <input name="localeString" value="de-DE">
    <input type="submit" value="Format number">
</form>
<p>Number: <span id="number"><%= show(session, "number") %></span></p>
<p>As number: <span id="numberMessage"><%= show(session, "numberMessage") %></span></p>
<p>As currency: <span id="currencyMessage"><%= show(session, "currencyMessage") %></span></p>
<p>As percent: <span id="percentMessage"><%= show(session, "percentMessage") %></span></p>
</body>
</html>
