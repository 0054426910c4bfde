/*
 * Checks the text each code generator writes by running it with prefix "Card" against a fresh
 * temporary root, confirming it wrote exactly one file, and reading that file back. Where the
 * whole layout matters the text is compared exactly; elsewhere the test looks for fragments, so
 * members may appear in any order and with other text between them. The expected layout, with a
 * blank line after the package and the imports, tab-indented members and a closing "}\n", matches
 * what DynaSource and DynaMethod build. The last test checks that a failure to write reaches the
 * caller as an IOException.
 */
package com.cts.cardcontrol.templatecode.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cts.cardcontrol.templatecode.ProcessingInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void entityHasAnnotatedIdWithAccessors() throws Exception {
		String source = generate(new EntityGenerator(), "com/cts/cardcontrol/bean/entity/Card.java");
		// Fragments carry their newlines and tabs, so they also check that each annotation sits on
		// its own line directly above the class or field and that accessor bodies are indented by
		// two tabs.
		assertContains(source, "package com.cts.cardcontrol.bean.entity;", "import javax.persistence.Entity;",
				"@Entity\n", "@Table(name = \"Card\")\n", "public class Card {",
				"\t@Id\n\t@GeneratedValue(strategy = GenerationType.AUTO)\n\tprivate long id;",
				"\tpublic long getId() {\n\t\treturn id;\n\t}", "\tpublic void setId(long id) {\n\t\tthis.id = id;\n\t}");
	}

	@Test
	public void daoExtendsBaseDao() throws Exception {
		// Exact match pins the empty class body: "{\n\n" after the declaration plus the closing
		// "}\n" gives "{\n\n}\n".
		assertEquals("package com.cts.cardcontrol.dao.impl;\n\n" + "import org.springframework.stereotype.Repository;\n"
				+ "import com.cts.cardcontrol.dao.BaseDao;\n" + "import com.cts.cardcontrol.bean.entity.*;\n\n"
				+ "@Repository\n" + "public class CardDao extends BaseDao<Card, Long> {\n\n}\n",
				generate(new DaoGenerator(), "com/cts/cardcontrol/dao/impl/CardDao.java"));
	}

	@Test
	public void messagesImplementTheirInterfaces() throws Exception {
		assertEquals("package com.cts.cardcontrol.service.msg;\n\n"
				+ "import com.cts.cardcontrol.service.msg.IRequestMessage;\n\n"
				+ "public class CardRequestMsg implements IRequestMessage {\n\n}\n",
				generate(new ServiceRequestMsgGenerator(), "com/cts/cardcontrol/service/msg/CardRequestMsg.java"));
		// Accessor names capitalize only the first letter of the field, so "status" gives
		// getStatus and setStatus.
		String response = generate(new ServiceResponseMsgGenerator(),
				"com/cts/cardcontrol/service/msg/CardResponseMsg.java");
		assertContains(response, "public class CardResponseMsg implements IResponseMessage {",
				"\tprivate ResponseStatus status;", "\tprivate String message;", "\tpublic ResponseStatus getStatus() {",
				"\tpublic void setStatus(ResponseStatus status) {", "\tpublic String getMessage() {",
				"\tpublic void setMessage(String message) {");
	}

	@Test
	public void serviceHasAutowiredDaoAndHooks() throws Exception {
		String source = generate(new ServiceGenerator(), "com/cts/cardcontrol/service/CardService.java");
		// contains compares characters, so the spacing must match exactly: no space inside
		// "<CardResponseMsg,CardRequestMsg>" or "CardControlException,Exception", and preProcess's
		// empty body closes straight after "{\n".
		assertContains(source, "@Service\n", "@Transactional\n",
				"public class CardService extends BaseService<CardResponseMsg,CardRequestMsg> {",
				"\t@Autowired\n\tprivate BaseDao<Card,Long> cardDao;",
				"\tpublic void preProcess(CardRequestMsg requestMessage) throws CardControlException,Exception {\n\t}",
				"\tpublic CardResponseMsg process(CardRequestMsg requestMessage) throws CardControlException,Exception {\n"
						+ "\t\treturn new CardResponseMsg();\n\t}",
				"\tpublic CardResponseMsg postProcess(CardResponseMsg responseMessage) throws CardControlException,Exception {\n"
						+ "\t\treturn responseMessage;\n\t}");
	}

	@Test
	public void restClientHasConstructorAndGenericHooks() throws Exception {
		String source = generate(new RestClientGenerator(), "com/cts/cardcontrol/rest/client/impl/CardRestClient.java");
		// The constructor has no return type and carries "@Autowired" on the same line as
		// "public", as part of its modifiers.
		assertContains(source, "@Component\npublic class CardRestClient extends BaseRestClient {",
				"\t@Autowired public CardRestClient(RestOperations restClient, @Value(\"${base24auth.service.url}\") String baseUrl) {\n"
						+ "\t\tsuper(restClient, baseUrl);\n\t}",
				"\tprotected <U> void preExecute(U request) throws CardControlException {\n\t}",
				"\tprotected <T> T postExecute(T restResponse) throws CardControlException {\n\t\treturn restResponse;\n\t}");
	}

	@Test(expected = IOException.class)
	public void writeFailureIsThrown() throws Exception {
		ProcessingInfo processingInfo = new ProcessingInfo();
		processingInfo.setPrefix("Card");
		// newFile makes a regular file, so the source root names a file rather than a folder and
		// nothing can be written beneath it.
		processingInfo.setSrcLoaction(folder.newFile().getPath());
		new DaoGenerator().generateClass(processingInfo);
	}

	/**
	 * Runs one generator as a library caller would and checks that it wrote its one file alone.
	 */
	private String generate(BaseCodeGenerator generator, String path) throws Exception {
		// A new folder on each call keeps the file count below limited to this generator's output.
		File root = folder.newFolder();
		ProcessingInfo processingInfo = new ProcessingInfo();
		processingInfo.setPrefix("Card");
		processingInfo.setSrcLoaction(root.getPath());
		generator.generateClass(processingInfo);
		// try-with-resources closes the walk stream, which holds directory handles open.
		try (Stream<Path> files = Files.walk(root.toPath())) {
			// Exactly one regular file anywhere under the root, so a generator that writes extra
			// files fails here.
			assertEquals(1, files.filter(Files::isRegularFile).count());
		}
		return Files.readString(new File(root, path).toPath());
	}

	private void assertContains(String source, String... parts) {
		for (String part : parts) {
			// On failure the message shows both the missing fragment and the whole generated
			// source.
			assertTrue(part + "\nnot in\n" + source, source.contains(part));
		}
	}
}
