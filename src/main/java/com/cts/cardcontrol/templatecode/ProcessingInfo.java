/*
 * Carries the command-line settings the generators read: the prefix that names each generated
 * class and the output root directory.
 */
package com.cts.cardcontrol.templatecode;

public class ProcessingInfo {
	private String prefix;

	/**
	 * Null when -s is omitted; output then lands relative to the working directory.
	 */
	private String srcLoaction;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSrcLoaction() {
		return srcLoaction;
	}

	public void setSrcLoaction(String srcLoaction) {
		this.srcLoaction = srcLoaction;
	}

	@Override
	public String toString() {
		return "ProcessingInfo [prefix=" + prefix + ", srcLoaction=" + srcLoaction + "]";
	}

}
