/*
 * Supplies the hooks for a Spring @Repository DAO class named prefix plus "Dao" in
 * com.cts.cardcontrol.dao.impl, with no fields, accessors or methods; for prefix "Card" it
 * produces CardDao extends BaseDao<Card, Long>.
 */
package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaoGenerator extends BaseCodeGenerator {

	private static final String packageInfo = "com.cts.cardcontrol.dao.impl";
	private static final String superInterface ="";

	private Map<String, String> fieldInfo = new HashMap<String, String>();

	private List<String> importInfo = new ArrayList<String>();
	private Map<String, String> classAnnotation = new HashMap<String, String>();

	private Map<String, String> classAnnotationAttr = new HashMap<String, String>();
	private Map<String, List<String>> fieldAnnotationInfo = new HashMap<String, List<String>>();

	public String getPackageInfo() {
		return packageInfo;
	}

	@Override
	public List<String> getImportInfo() {
		// Appends to the instance list on each call; generateClass calls it once per run.
		importInfo.add("org.springframework.stereotype.Repository");
		importInfo.add("com.cts.cardcontrol.dao.BaseDao");
		// The wildcard import lets the generated DAO name the entity class by its bare prefix.
		importInfo.add("com.cts.cardcontrol.bean.entity.*");
		return importInfo;
	}

	@Override
	public Map<String, String> getClassAnnotations() {

		classAnnotation.put("@Repository", "@Repository");

		return classAnnotation;
	}

	@Override
	public Map<String, List<String>> getFieldAnnotations() {
		return fieldAnnotationInfo;
	}

	@Override
	public String getSuperClass() {
		// Uses the bare prefix as the entity type because the entity suffix is empty, so the
		// entity class is named by the prefix alone.
		return "BaseDao<" + getProcessingInfo().getPrefix() + ", Long>";
	}

	@Override
	public String getSuperInterfaces() {
		return superInterface;
	}

	@Override
	public String getNameSuffix() {
		return GeneratorConstant.DAO_SUFFIX;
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
	public boolean isGetterSetterReq() {
		return false;
	}

}
