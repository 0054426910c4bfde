/*
 * Template-method base for the generators. generateClass asks the subclass hooks for package,
 * imports, annotations, supertype, name suffix, fields, constructors and extra methods, feeds them
 * into a DynaSource, and writes the result to a .java file under the package's directory path. The
 * ProcessingInfo is stored first because several hooks read the prefix from it, so hooks must not
 * be called before generateClass. Some hooks run more than once per class, e.g.
 * getClassAnnotationAttr once or twice per annotation.
 */
package com.cts.cardcontrol.templatecode.generator;

import com.cts.cardcontrol.templatecode.ProcessingInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseCodeGenerator {

	protected ProcessingInfo processingInfo;

	public abstract String getPackageInfo();

	public abstract List<String> getImportInfo();

	public abstract Map<String, String> getClassAnnotations();

	public abstract Map<String, String> getClassAnnotationAttr();

	public abstract Map<String, List<String>> getFieldAnnotations();

	public abstract String getSuperClass();

	public abstract String getSuperInterfaces();

	public abstract String getNameSuffix();

	public abstract Map<String, String> getFieldInfo();
	
	public List<DynaMethod> getMethods(){
		return new ArrayList<DynaMethod>();
	}

	public abstract boolean isGetterSetterReq();

	public final void generateClass(ProcessingInfo processingInfo) throws Exception {
		setProcessingInfo(processingInfo);
		String pkg = getPackageInfo();
		DynaSource implClass = new DynaSource();
		implClass.definePackage(pkg);
		for (String importStr : getImportInfo()) {
			implClass.addImport(importStr);
		}
		getClassAnnotations().forEach((k, v) -> {
			String annotation = "";
			if (getClassAnnotationAttr().containsKey(k)) {
				// The stored value is a format pattern, e.g. "@Table(name = \"%s\")" with
				// attribute "Card" becomes @Table(name = "Card").
				annotation = String.format(v, getClassAnnotationAttr().get(k));
			} else {
				annotation = v;
			}
			implClass.addAnnotation(annotation);
		});
		String extendPar = "";
		if(getSuperClass()!=null && getSuperClass()!="") {
			extendPar = "extends " + getSuperClass() + " "; 
		}
		if(getSuperInterfaces()!=null && getSuperInterfaces()!="") {
			extendPar = "implements " + getSuperInterfaces() + " ";
		}
		// Class name is prefix plus suffix; the same string plus .java names the file, keeping
		// class and file name in step.
		implClass.defineClass("public class ", getProcessingInfo().getPrefix() + getNameSuffix(), extendPar);
		getFieldInfo().forEach((k, v) -> {
			if (getFieldAnnotations().containsKey(k)) {
				// A field's annotations are added just before that field, matched by field name.
				implClass.addAnnotations(getFieldAnnotations().get(k));
			}
			implClass.addField(v, k);
		});
		// Constructors are emitted only when isConstructorReq is overridden to true; overriding
		// getConstructors alone has no effect.
		if (isConstructorReq()) {
			for (DynaMethod constructor : getConstructors()) {
				implClass.addMethod(constructor);
			}
		}
		if (isGetterSetterReq()) {
			// Accessors are requested by field name only; the map value (the type) is not passed
			// here.
			for (Map.Entry<String, String> entry : getFieldInfo().entrySet()) {
				String name = entry.getKey();
				implClass.createGetterForField(name);
				implClass.createSetterForField(name);
			}
		}
		for(DynaMethod dynaMethod : getMethods()) {
			implClass.addMethod(dynaMethod);
		}
		writeClass(getProcessingInfo().getSrcLoaction(),pkg, getProcessingInfo().getPrefix() + getNameSuffix()+".java", implClass.end());
	}

	private void writeClass(String rootLoaction,String pkg,String fileName, String code) throws IOException {
		// Package dots become directory separators, e.g. com.cts.cardcontrol.dao.impl under root
		// out gives out/com/cts/cardcontrol/dao/impl on a Unix-like system.
		String path = pkg.replace(".", File.separator);
		if(null != rootLoaction) {
			path = rootLoaction + File.separator + path;
		}
		File directory = new File(path);
		if (!directory.exists()) {
			// If the directories cannot be created, opening the FileWriter below throws.
			directory.mkdirs();
		}
		File javaFile = new File(directory, fileName);
		System.out.println("Creating file :" + javaFile.getAbsolutePath());
		// Write failures propagate, so generateClass fails and main reports no completion.
		FileWriter javaFileWriter = new FileWriter(javaFile);
		javaFileWriter.write(code);
		javaFileWriter.close();
	}

	public boolean isConstructorReq() {
		return false;
	}

	public List<DynaMethod> getConstructors() {
		return new ArrayList<DynaMethod>();
	}

	public ProcessingInfo getProcessingInfo() {
		return processingInfo;
	}

	public void setProcessingInfo(ProcessingInfo processingInfo) {
		this.processingInfo = processingInfo;
	}
}
