/*
 * Supplies the hooks for a Spring @Service, @Transactional service named prefix plus "Service" in
 * com.cts.cardcontrol.service, extending BaseService typed by the response and request message
 * class names. It declares one @Autowired BaseDao field for the entity and three public processing
 * methods. All their type names are built from the same prefix and suffix constants the other
 * generators use, so they refer to the classes written for that prefix.
 */
package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceGenerator extends BaseCodeGenerator {

	private static final String packageInfo = "com.cts.cardcontrol.service";
	private static final String superInterface = "";

	private Map<String, String> fieldInfo = new HashMap<String, String>();

	private List<String> importInfo = new ArrayList<String>();
	private Map<String, String> classAnnotation = new HashMap<String, String>();

	private Map<String, String> classAnnotationAttr = new HashMap<String, String>();
	private Map<String, List<String>> fieldAnnotationInfo = new HashMap<String, List<String>>();
	/**
	 * Single annotation applied to the DAO field.
	 */
	private List<String> daoAnnotation = new ArrayList<String>(Arrays.asList(GeneratorConstant.AUTOWIRED_ANNOTATION));
	
	/**
	 * One throws clause text shared by all three generated methods.
	 */
	private String methodThrows = "CardControlException,Exception";

	@Override
	public String getPackageInfo() {
		return packageInfo;
	}

	@Override
	public List<String> getImportInfo() {
		importInfo.add("com.cts.cardcontrol.service.*");
		importInfo.add("org.springframework.beans.factory.annotation.Autowired");
		importInfo.add("org.springframework.stereotype.Service");
		importInfo.add("org.springframework.transaction.annotation.Transactional");
		importInfo.add("com.cts.cardcontrol.bean.entity.*");
		importInfo.add("com.cts.cardcontrol.dao.*");
		importInfo.add("com.cts.cardcontrol.exception.CardControlException");
		importInfo.add("com.cts.cardcontrol.service.msg.*");
		return importInfo;
	}

	@Override
	public Map<String, String> getClassAnnotations() {
		classAnnotation.put("@Service", "@Service");
		classAnnotation.put("@Transactional", "@Transactional");
		return classAnnotation;
	}

	@Override
	public Map<String, List<String>> getFieldAnnotations() {
		// Keyed by the same getBaseDaoId result that getFieldInfo uses as the field name, so the
		// @Autowired lands on that field.
		fieldAnnotationInfo.put(getBaseDaoId(), daoAnnotation);
		return fieldAnnotationInfo;
	}

	@Override
	public String getSuperClass() {
		String baseService = "BaseService";
		String firstTypeParam = getProcessingInfo().getPrefix() + GeneratorConstant.SERVICE_RESPONSE_MSG_SUFFIX;
		String secondTypeParam = getProcessingInfo().getPrefix() + GeneratorConstant.SERVICE_REQUEST_MSG_SUFFIX;
		// For prefix "Card": BaseService<CardResponseMsg,CardRequestMsg>, response type first.
		return baseService + "<" + firstTypeParam + "," + secondTypeParam + ">";
	}

	@Override
	public String getSuperInterfaces() {
		return superInterface;
	}

	@Override
	public String getNameSuffix() {
		return GeneratorConstant.SERVICE_SUFFIX;
	}

	@Override
	public Map<String, String> getFieldInfo() {
		// Field type is BaseDao over the entity named by the prefix with Long ids, the same type
		// DaoGenerator's class extends; for prefix "Card" this gives BaseDao<Card,Long> cardDao.
		String baseDaoType = "BaseDao<" + getEntityName() + ",Long>";
		String baseDaoId = getBaseDaoId();
		fieldInfo.put(baseDaoId, baseDaoType);
		return fieldInfo;
	}

	@Override
	public Map<String, String> getClassAnnotationAttr() {
		return classAnnotationAttr;
	}

	@Override
	public boolean isGetterSetterReq() {
		return false;
	}
	
	private String getEntityName() {
		return getProcessingInfo().getPrefix();
	}
	
	private String getBaseDaoId() {
		// Lowercases the whole prefix, not just its first letter: "CardLimit" gives
		// "cardlimitDao".
		return getEntityName().toLowerCase()+GeneratorConstant.DAO_SUFFIX;
	}
	
	@Override
	public List<DynaMethod> getMethods(){
		List<DynaMethod> methods = new ArrayList<DynaMethod>();
		String preProcessName = "preProcess";
		String reqParmType = getProcessingInfo().getPrefix()+GeneratorConstant.SERVICE_REQUEST_MSG_SUFFIX;
		String reqIdentifier = "requestMessage";
		// For prefix "Card": void preProcess(CardRequestMsg requestMessage) with an empty body.
		methods.add(prepareMethod(preProcessName, reqParmType, "void", reqIdentifier, ""));
		
		String resParmType = getProcessingInfo().getPrefix()+GeneratorConstant.SERVICE_RESPONSE_MSG_SUFFIX;
		String processName = "process";
		String processBody = "return new "+getProcessingInfo().getPrefix()+GeneratorConstant.SERVICE_RESPONSE_MSG_SUFFIX+"();";
		// process takes the request message and returns a new, empty response message instance.
		methods.add(prepareMethod(processName, reqParmType, resParmType, reqIdentifier, processBody));
		
		
		String postProcessName = "postProcess";
		String resIdentifier = "responseMessage";
		String postProcessBody = "return "+resIdentifier+";";
		// postProcess returns its response argument unchanged.
		methods.add(prepareMethod(postProcessName, resParmType, resParmType, resIdentifier, postProcessBody));
		
		return methods;
	}
	private DynaMethod prepareMethod(String methodName,String paramType,String returnType,String paramIdentifier,String body) {
		DynaMethod method = new DynaMethod();
		method.defineSignature("public", false, returnType).name(methodName).addParam(paramType, paramIdentifier).addThrowsClause(methodThrows)
				.defineBody(body).end();
		return method;
	}
}
