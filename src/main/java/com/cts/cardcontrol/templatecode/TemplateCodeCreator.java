/*
 * Command-line entry point that parses -h, -p and -s, packs the prefix and output directory into
 * one ProcessingInfo, and hands it to six generators in turn, each writing one Java source file.
 * Generators run in list order and share the same ProcessingInfo. An exception from any of them
 * stops the loop, so later files are not written and the completion message is skipped.
 */
package com.cts.cardcontrol.templatecode;

import com.cts.cardcontrol.templatecode.generator.BaseCodeGenerator;
import com.cts.cardcontrol.templatecode.generator.DaoGenerator;
import com.cts.cardcontrol.templatecode.generator.EntityGenerator;
import com.cts.cardcontrol.templatecode.generator.RestClientGenerator;
import com.cts.cardcontrol.templatecode.generator.ServiceGenerator;
import com.cts.cardcontrol.templatecode.generator.ServiceRequestMsgGenerator;
import com.cts.cardcontrol.templatecode.generator.ServiceResponseMsgGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class TemplateCodeCreator {
	public static void main(String[] args) {
		
		Options options = pepareOptions();
		
		// Fresh generator instances per run, so the lists and maps their hooks fill start empty.
		List<BaseCodeGenerator> generators = new ArrayList<BaseCodeGenerator>(Arrays.asList(new EntityGenerator(),new DaoGenerator(),new ServiceRequestMsgGenerator(),new ServiceResponseMsgGenerator(),new ServiceGenerator(),new RestClientGenerator()));
		
		try {
			CommandLine cmdLine = parseOptions(options, args);
			if (cmdLine.hasOption("h")) {
				showUsage(options);
				System.exit(0);
			} else {
				ProcessingInfo processingInfo = new ProcessingInfo();
				
				// -p is required: without it the usage text is printed and the JVM exits with
				// status 1 before any file is written.
				if (!cmdLine.hasOption("p")) {
					showUsage(options);
					System.exit(1);
				}
				
				processingInfo.setPrefix(cmdLine.getOptionValue("p"));
				// getOptionValue yields null when -s is absent, which writeClass treats as output
				// relative to the working directory.
				processingInfo.setSrcLoaction(cmdLine.getOptionValue("s"));
				System.out.println("Processing option :" + processingInfo);
				for(BaseCodeGenerator generator : generators) {
					generator.generateClass(processingInfo);
				}
				
				
				System.out.println("Code Generation Completed Successfuly");
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	private static Options pepareOptions() {
		final Options options = new Options();
		// Each long name equals its short name, so --p works like -p.
		options.addOption(Option.builder("h").longOpt("h").required(false).desc("print help message").build());
		options.addOption(Option.builder("p").longOpt("p").desc("Name prefix of generated dao, secrice ect...")
				.hasArg().build());
		options.addOption(Option.builder("s").longOpt("s").desc("Template code output directory").hasArg().build());
		return options;
	}
	
	private static CommandLine parseOptions(final Options options, final String[] args) throws ParseException {
		final CommandLineParser parser = new DefaultParser();
		return parser.parse(options, args);
	}
	
	
	private static void showUsage(final Options options) {
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("Template Code Cerator", options);
	}
}
