/*
 * Carries the error count and the file name of the message-format request as plain text set by
 * Struts. Nothing is parsed here, so a count such as "many" arrives unchanged.
 */
package com.hp.mw.samples.I18n.struts.action;

import org.apache.struts.action.ActionForm;

/**
 * errors holds the error count as text, and fileName the file that MessageFormatAction names.
 */
public class MessageFormatInputForm extends ActionForm {
	protected String errors;
	protected String fileName;
	public MessageFormatInputForm() {
	}

	public String getErrors() {
		return errors;
	}

	public void setErrors(String s) {
		errors = s;
	}
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String s) {
		fileName = s;
	}
}
