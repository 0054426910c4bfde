/*
 * Reuses ServiceResponseMsgGenerator's hooks but renames the class to prefix plus "RequestMsg",
 * has it implement IRequestMessage, and supplies its own empty field map with no accessors.
 */
package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRequestMsgGenerator extends ServiceResponseMsgGenerator {

	private List<String> importInfo = new ArrayList<String>();
	private static final String superInterface = "IRequestMessage";
	private Map<String, String> fieldInfo = new HashMap<String, String>();

	@Override
	public String getNameSuffix() {
		return GeneratorConstant.SERVICE_REQUEST_MSG_SUFFIX;
	}

	@Override
	public String getSuperInterfaces() {
		return superInterface;
	}

	@Override
	public Map<String, String> getFieldInfo() {
		return fieldInfo;
	}

	@Override
	public List<String> getImportInfo() {
		// Returns only this import; the parent's import list is not included.
		importInfo.add("com.cts.cardcontrol.service.msg.IRequestMessage");
		return importInfo;
	}

	@Override
	public boolean isGetterSetterReq() {
		return false;
	}

}
