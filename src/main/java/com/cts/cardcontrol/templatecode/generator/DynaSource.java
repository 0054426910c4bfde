package com.cts.cardcontrol.templatecode.generator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the text of one Java source file. Parts stand in the order in which they are added, and
 * end closes the class and returns the whole text.
 */
public class DynaSource {

	private StringBuilder source = new StringBuilder();

	/**
	 * Field types by field name, so that accessors can be made from the name alone.
	 */
	private Map<String, String> fieldTypes = new HashMap<String, String>();

	private boolean importsOpen;

	/**
	 * Empty before the class declaration, a tab inside the class body.
	 */
	private String indent = "";

	public void definePackage(String pkg) {
		source.append("package " + pkg + ";\n\n");
	}

	public void addImport(String importStr) {
		source.append("import " + importStr + ";\n");
		importsOpen = true;
	}

	public void addAnnotation(String annotation) {
		closeImports();
		source.append(indent + annotation + "\n");
	}

	public void addAnnotations(List<String> annotations) {
		for (String annotation : annotations) {
			addAnnotation(annotation);
		}
	}

	/**
	 * For example, ("public class ", "CardDao", "extends BaseDao<Card, Long> ") gives "public class
	 * CardDao extends BaseDao<Card, Long> {".
	 */
	public void defineClass(String modifiers, String name, String extendPar) {
		closeImports();
		source.append(modifiers + name + " " + extendPar + "{\n\n");
		indent = "\t";
	}

	public void addField(String type, String name) {
		fieldTypes.put(name, type);
		source.append(indent + "private " + type + " " + name + ";\n\n");
	}

	public void addMethod(DynaMethod method) {
		source.append(method.end() + "\n");
	}

	public void createGetterForField(String name) {
		addMethod(new DynaMethod().defineSignature("public", false, fieldTypes.get(name)).name("get" + capitalize(name))
				.defineBody("return " + name + ";"));
	}

	public void createSetterForField(String name) {
		addMethod(new DynaMethod().defineSignature("public", false, "void").name("set" + capitalize(name))
				.addParam(fieldTypes.get(name), name).defineBody("this." + name + " = " + name + ";"));
	}

	public String end() {
		return source + "}\n";
	}

	private void closeImports() {
		// One blank line parts the imports from what follows them.
		if (importsOpen) {
			source.append("\n");
			importsOpen = false;
		}
	}

	private String capitalize(String name) {
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}
}
