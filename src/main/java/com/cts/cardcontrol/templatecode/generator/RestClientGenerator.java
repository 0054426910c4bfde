/*
 * Supplies the hooks for a Spring @Component REST client named prefix plus "RestClient" that
 * extends BaseRestClient, has no fields, and carries one constructor plus two protected generic
 * hook methods. The constructor name is built from the same prefix and suffix that
 * BaseCodeGenerator uses for the class name, so the two match.
 */
package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestClientGenerator extends BaseCodeGenerator {

	private static final String packageInfo = "com.cts.cardcontrol.rest.client.impl";
	private static final String superInterface = "";

	private Map<String, String> fieldInfo = new HashMap<String, String>();

	private List<String> importInfo = new ArrayList<String>();
	private Map<String, String> classAnnotation = new HashMap<String, String>();

	private Map<String, String> classAnnotationAttr = new HashMap<String, String>();
	private Map<String, List<String>> fieldAnnotationInfo = new HashMap<String, List<String>>();
	
	/**
	 * Throws clause added to both generated methods.
	 */
	private String methodThrows = "CardControlException";

	@Override
	public String getPackageInfo() {
		return packageInfo;
	}

	@Override
	public List<String> getImportInfo() {
		importInfo.add("org.springframework.beans.factory.annotation.Autowired");
		importInfo.add("org.springframework.beans.factory.annotation.Value");
		importInfo.add("org.springframework.stereotype.Component");
		importInfo.add("org.springframework.web.client.RestOperations");
		importInfo.add("com.cts.cardcontrol.exception.CardControlException");
		importInfo.add("com.cts.cardcontrol.rest.client.BaseRestClient");
		return importInfo;
	}

	@Override
	public Map<String, String> getClassAnnotations() {
		classAnnotation.put("@Component","@Component");
		return classAnnotation;
	}

	@Override
	public Map<String, List<String>> getFieldAnnotations() {
		return fieldAnnotationInfo;
	}

	@Override
	public String getSuperClass() {
		return "BaseRestClient";
	}

	@Override
	public String getSuperInterfaces() {
		return superInterface;
	}
	
	@Override
	public String getNameSuffix() {
		return GeneratorConstant.REST_CLIENT_SUFFIX;
	}
	

	@Override
	public Map<String, String> getFieldInfo() {
		return fieldInfo;
	}

	@Override
	public Map<String, String> getClassAnnotationAttr() {
		return classAnnotationAttr;
	}
	
	@Override
	public List<DynaMethod> getMethods(){
		List<DynaMethod> methods = new ArrayList<DynaMethod>();
		// Yields protected <U> void preExecute(U request) throws CardControlException with an
		// empty body.
		String preExecuteName = "preExecute";
		String reqParmType = "U";
		String reqIdentifier = "request";
		methods.add(prepareMethod(preExecuteName, reqParmType, "<U> void", reqIdentifier, ""));
		
		String resParmType = "T";
		String postExecuteName = "postExecute";
		String resIdentifier = "restResponse";
		// postExecute returns its argument unchanged: protected <T> T postExecute(T restResponse)
		// throws CardControlException { return restResponse; }.
		String postExecuteBody = "return "+resIdentifier+";";
		methods.add(prepareMethod(postExecuteName, resParmType, "<T> T", resIdentifier, postExecuteBody));
		
		
		return methods;
	}
	/**
	 * returnType is passed as the full text before the name, so it may include a type parameter
	 * declaration such as "<T> T".
	 */
	private DynaMethod prepareMethod(String methodName,String paramType,String returnType,String paramIdentifier,String body) {
		DynaMethod method = new DynaMethod();
		method.defineSignature("protected", false, returnType).name(methodName).addParam(paramType, paramIdentifier).addThrowsClause(methodThrows)
				.defineBody(body).end();
		return method;
	}
	
	/**
	 * Must be true, otherwise BaseCodeGenerator ignores getConstructors.
	 */
	@Override
	public boolean isConstructorReq() {
		return true;
	}

	@Override
	public List<DynaMethod> getConstructors() {
		List<DynaMethod> constructors = new ArrayList<DynaMethod>();
		// A constructor's name must equal the class name; for prefix "Card" this is
		// CardRestClient.
		String methodName = getProcessingInfo().getPrefix()+GeneratorConstant.REST_CLIENT_SUFFIX;
		
		DynaMethod constructor = new DynaMethod();
		// Return type is empty because a constructor declares none; @Autowired rides in the
		// modifier text so it precedes public, and baseUrl is bound from the
		// base24auth.service.url property through @Value before both are passed to the superclass.
		constructor.defineSignature("@Autowired public", false, "").name(methodName).addParam("RestOperations", "restClient")
				.addParam("@Value(\"${base24auth.service.url}\") String", "baseUrl")
				.addThrowsClause("")
				.defineBody("super(restClient, baseUrl);").end();
		constructors.add(constructor);
		return constructors;
	}

	@Override
	public boolean isGetterSetterReq() {
		return false;
	}

}
