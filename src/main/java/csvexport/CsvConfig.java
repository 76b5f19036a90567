/*
 * Holds the two marker strings that CSV export puts before a product name: one for folder rows and
 * one for rows inside such a folder. The delimiter, header and BOM settings are not fields; they
 * show up only as constants in hashCode and toString. Equality compares just the two markers.
 */
package csvexport;

public final class CsvConfig {
	
	public final String folderMarker;
	
	public final String childMarker;
	
	/**
	 * The only constructor sets fixed markers, so every instance is equal to every other one.
	 */
	public CsvConfig() {
		folderMarker = "📁";
		childMarker = "•";
	}
	
	@Override public boolean equals(Object o) {
		return this == o || (o instanceof CsvConfig
			&& folderMarker.equals(((CsvConfig) o).folderMarker)
			&& childMarker.equals(((CsvConfig) o).childMarker));
	}
	
	/**
	 * The mixed-in constants are the same for every instance, so two configs that are equal by
	 * marker always hash alike.
	 */
	@Override public int hashCode() {
		// delimiter ',', includeHeader and includeBom are fixed
		int result = Character.hashCode(',');
		result = 31 * result + Boolean.hashCode(true);
		result = 31 * result + Boolean.hashCode(true);
		result = 31 * result + folderMarker.hashCode();
		result = 31 * result + childMarker.hashCode();
		return result;
	}
	
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Config(");
		sb.append("delimiter=,, ");
		sb.append("includeHeader=true, ");
		sb.append("includeBom=true, ");
		sb.append("folderMarker=").append(folderMarker).append(", ");
		sb.append("childMarker=").append(childMarker);
		sb.append(")");
		return sb.toString();
	}
}
