/*
 * German bundle for "trail_5", chosen for the de_DE locale. Its format0 to format2 entries are the
 * no-error, one-error and many-error patterns, where {1} is the file name and {0} the count.
 */
import java.util.ListResourceBundle;

public class trail_5_de_DE extends ListResourceBundle {
    
	public Object[][] getContents() {
        return resources;
    }

	static final Object[][] resources = {
	{"flag", "germany.gif"},
	{"greeting", "Hallo"},
	{"format0", "Der Datei {1} enthält keine ProgrammierFehler"},
	{"format1", "Der Datei {1} enthält eine ProgrammierFehler"},
	{"format2", "Der Datei {1} enthält {0} ProgrammierFehler"}
	};
	
}
