/*
 * Provides one text, under the key parseError, to ListResourceBundle lookups; getContents returns
 * the static array as it stands.
 */
import java.util.ListResourceBundle;

public class trail_7 extends ListResourceBundle {
    
	public Object[][] getContents() {
        return resources;
    }

	/**
	 * parseError replaces the number that NumberFormatAction could not read.
	 */
	static final Object[][] resources = {
	{"parseError", "This is not a number in the current locale"}
	};
	
}
