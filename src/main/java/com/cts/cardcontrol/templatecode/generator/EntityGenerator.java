package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityGenerator extends BaseCodeGenerator {

	private static final String packageInfo = "com.cts.cardcontrol.bean.entity";
	private static final String superInterface ="";

	private Map<String, String> fieldInfo = new HashMap<String, String>();

	private List<String> importInfo = new ArrayList<String>();
	private Map<String, String> classAnnotation = new HashMap<String, String>();

	private Map<String, String> classAnnotationAttr = new HashMap<String, String>();
	private Map<String, List<String>> fieldAnnotationInfo = new HashMap<String, List<String>>();
	
	/**
	 * Applied to the id field through getFieldAnnotations, ahead of the field declaration.
	 */
	private List<String> idAnnotation = new ArrayList<String>(Arrays.asList("@Id","@GeneratedValue(strategy = GenerationType.AUTO)"));

	public String getPackageInfo() {
		return packageInfo;
	}

	@Override
	public List<String> getImportInfo() {
		importInfo.add("javax.persistence.Entity");
		importInfo.add("javax.persistence.GeneratedValue");
		importInfo.add("javax.persistence.GenerationType");
		importInfo.add("javax.persistence.Id");
		importInfo.add("javax.persistence.Table");
		return importInfo;
	}

	@Override
	public Map<String, String> getClassAnnotations() {

		classAnnotation.put("@Entity", "@Entity");
		// Format pattern; BaseCodeGenerator fills %s from getClassAnnotationAttr under the same
		// key, so the two keys must match.
		classAnnotation.put("@Table", "@Table(name = \"%s\")");
		return classAnnotation;
	}

	@Override
	public Map<String, List<String>> getFieldAnnotations() {
		// Key "id" must match the field name put by getFieldInfo, or these annotations are not
		// emitted.
		fieldAnnotationInfo.put("id", idAnnotation);
		return fieldAnnotationInfo;
	}
	
	@Override
	public String getSuperClass() {
		return null;
	}
	
	@Override
	public String getSuperInterfaces() {
		return superInterface;
	}
	
	@Override
	public String getNameSuffix() {
		return GeneratorConstant.ENTITY_SUFFIX;
	}

	@Override
	public Map<String, String> getFieldInfo() {
		// Map key is the field name and value its Java type.
		fieldInfo.put("id", "long");
		return fieldInfo;
	}

	@Override
	public Map<String, String> getClassAnnotationAttr() {
		// Reads the prefix, so it is valid only after generateClass has stored the ProcessingInfo.
		classAnnotationAttr.put("@Table", getProcessingInfo().getPrefix());
		return classAnnotationAttr;
	}

	@Override
	public boolean isGetterSetterReq() {
		return true;
	}

}
