/*
 * Suffixes appended to the prefix to name each generated class; the empty entity suffix makes the
 * entity name equal the prefix.
 */
package com.cts.cardcontrol.templatecode.generator;

public interface GeneratorConstant {
	
	 public String DAO_SUFFIX = "Dao";
	 
	 public String SERVICE_SUFFIX = "Service";
	 
	 public String ENTITY_SUFFIX = "";
	 
	 public String SERVICE_RESPONSE_MSG_SUFFIX = "ResponseMsg";
	 
	 public String SERVICE_REQUEST_MSG_SUFFIX = "RequestMsg";
	 
	 public String AUTOWIRED_ANNOTATION = "@Autowired";
	 
	 public String REST_CLIENT_SUFFIX = "RestClient";

}
