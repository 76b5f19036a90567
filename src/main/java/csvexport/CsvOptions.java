/*
 * Holds the display name of an exported CSV file. The MIME type and subdirectory are constants
 * that appear only in toString. The display name is also used as the chooser title and EXTRA_TITLE
 * when the file is opened.
 */
package csvexport;

import kotlin.jvm.internal.Intrinsics;

public final class CsvOptions {
	public final String displayName;
	
	public CsvOptions(String displayName) {
		this.displayName = displayName;
	}
	
	@Override public boolean equals(Object o) {
		return this == o || (o instanceof CsvOptions
			&& Intrinsics.areEqual(displayName, ((CsvOptions) o).displayName));
	}
	
	/**
	 * Needs a non-null displayName, although equals accepts null through Intrinsics.areEqual.
	 */
	@Override public int hashCode() {
		// the mime type and subdirectory parts are fixed
		return (displayName.hashCode() * 31 - 1004747228) * 31 - 1319351151;
	}
	
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Options(");
		sb.append("displayName=").append(displayName).append(", ");
		sb.append("mime=text/csv, ");
		sb.append("subdir=Enchan Shopping List");
		sb.append(")");
		return sb.toString();
	}
}
