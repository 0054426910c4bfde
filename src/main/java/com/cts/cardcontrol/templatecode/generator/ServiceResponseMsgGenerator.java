/*
 * Supplies the settings that BaseCodeGenerator reads to produce a response-message class: its
 * package, the IResponseMessage interface, its imports, its status and message fields, and its
 * name suffix. The annotation maps start empty and are returned as they are, and no superclass is
 * given. The import list and field map are filled in when their getters are called.
 */
package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service Response Message Generator
 *
 */
public class ServiceResponseMsgGenerator extends BaseCodeGenerator {
	private final static String packageInfo = "com.cts.cardcontrol.service.msg";
	
	private final static String superInterface = "IResponseMessage";

	/**
	 * Maps each field name to its type name; getFieldInfo fills it.
	 */
	private Map<String, String> fieldInfo = new HashMap<String, String>();
	
	private List<String> importInfo = new ArrayList<String>();
	
	private Map<String, String> classAnnotation = new HashMap<String, String>();
	
	private Map<String, String> classAnnotationAttr = new HashMap<String, String>();
	
	private Map<String, List<String>> fieldAnnotationInfo = new HashMap<String,List<String>>();

	@Override
	public String getPackageInfo() {
		return packageInfo;
	}

	@Override
	public List<String> getImportInfo() {
		// Each call appends both entries to the same list again, so a second call returns four
		// entries.
		importInfo.add("com.cts.cardcontrol.service.msg.IResponseMessage");
		importInfo.add("com.cts.cardcontrol.ResponseStatus");
		
		return importInfo;
	}
	
	@Override
	public Map<String, String> getClassAnnotations(){
		return classAnnotation;
	}
	
	@Override
	public Map<String, List<String>> getFieldAnnotations(){
		return fieldAnnotationInfo;
	}
	
	@Override
	public String getSuperClass(){
		return null;
	}
	
	@Override
	public String getSuperInterfaces(){
		return superInterface;
	}

	@Override
	public String getNameSuffix() {
		return GeneratorConstant.SERVICE_RESPONSE_MSG_SUFFIX;
	}

	@Override
	public Map<String, String> getFieldInfo() {
		// put replaces any existing key, so repeated calls still leave exactly two entries.
		fieldInfo.put("status", "ResponseStatus");
		fieldInfo.put("message", "String");
		
		return fieldInfo;
	}

	@Override
	public Map<String, String> getClassAnnotationAttr() {
		return classAnnotationAttr;
	}
	
	@Override
	public boolean isGetterSetterReq() {
		return true;
	}
}
