/*
 * Supplies message patterns to ListResourceBundle, which looks values up by key in the array that
 * getContents returns. Here getContents hands back the static array itself.
 */
import java.util.ListResourceBundle;

public class trail_5 extends ListResourceBundle {
    
	public Object[][] getContents() {
        return resources;
    }

	/**
	 * Keys format0 to format2 hold the texts for 0, 1, and 2 or more errors; {1} is the file name.
	 */
	static final Object[][] resources = {
	{"format0", "The file {1} contains no programming errors"},
	{"format1", "The file {1} contains one programming error"},
	{"format2", "The file {1} contains {0} programming errors"}
	};
	
}
