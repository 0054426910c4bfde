package com.cts.cardcontrol.templatecode.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the source of one method or constructor of a generated class. An empty return type (a
 * constructor) or an empty throws clause writes nothing.
 */
public class DynaMethod {

	private String modifiers = "";

	private boolean isStatic;

	private String returnType = "";

	private String name = "";

	private List<String> params = new ArrayList<String>();

	private String throwsClause = "";

	private String body = "";

	public DynaMethod defineSignature(String modifiers, boolean isStatic, String returnType) {
		this.modifiers = modifiers;
		this.isStatic = isStatic;
		this.returnType = returnType;
		return this;
	}

	public DynaMethod name(String name) {
		this.name = name;
		return this;
	}

	public DynaMethod addParam(String type, String name) {
		params.add(type + " " + name);
		return this;
	}

	public DynaMethod addThrowsClause(String throwsClause) {
		this.throwsClause = throwsClause;
		return this;
	}

	public DynaMethod defineBody(String body) {
		this.body = body;
		return this;
	}

	/**
	 * Returns the method text, indented as a member of the class; for example, "\tpublic long
	 * getId() {\n\t\treturn id;\n\t}\n".
	 */
	public String end() {
		StringBuilder method = new StringBuilder("\t" + modifiers + " ");
		if (isStatic) {
			method.append("static ");
		}
		if (!returnType.isEmpty()) {
			method.append(returnType + " ");
		}
		method.append(name + "(" + String.join(", ", params) + ")");
		if (!throwsClause.isEmpty()) {
			method.append(" throws " + throwsClause);
		}
		method.append(" {\n");
		if (!body.isEmpty()) {
			method.append("\t\t" + body + "\n");
		}
		return method.append("\t}\n").toString();
	}
}
