/*
 * Static logger that joins strings into one prefixed line and writes it to a file. configure must
 * run first, because every write is silently dropped until both the file name and the prefix are
 * set. writeLine and writeThrowable wrap their input in a one-element list for flushLines, and all
 * methods share the class lock.
 */
package filelog;

import common.Strings;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志写入类，将日志追加到指定目录下的指定文件，文件超过 50KB 时覆盖原文件重新写入
 *
 * 使用前必须先设置log文件路径与文件名。
 *
 **/
public final class FileLogger {
    /**
     * Shared by all writes; being public, these can also change without going through configure.
     */
    public static String logDirectory = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    public static synchronized void configure(String logDir, String logFile, String logPrefix) {
        logDirectory = logDir;
        logFileName = logFile;
        FileLogger.logPrefix = logPrefix;
    }

    public static synchronized void writeLine(String log) {
        List<String> logStrs = new ArrayList<String>();
        logStrs.add(log);
        flushLines(logStrs);
    }

    /**
     * A null throwable yields an empty entry, so the written line is just the prefix followed by
     * ", ".
     */
    public static synchronized void writeThrowable(Throwable e) {
        List<String> logStrs = new ArrayList<String>();
        String stackTrace;
        if (e != null) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            stackTrace = writer.toString();
        } else {
            stackTrace = "";
        }
        logStrs.add(stackTrace);
        flushLines(logStrs);
    }

    public static synchronized void flushLines(List<String> lines) {
        if (Strings.isNullOrEmpty(logFileName) || Strings.isNullOrEmpty(logPrefix)) return;
        // Line format is the prefix, then ", " before each entry, then a newline: prefix "P" with
        // entries a and b gives "P, a, b".
        StringBuffer buffer = new StringBuffer();
        buffer.append(logPrefix);
        for (String log : lines) {
            buffer.append(", " + log);
        }
        buffer.append("\n");
        try {
            FileWriter fileWriter;
            File folder = new File(logDirectory);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(logDirectory, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            long curFileSize = file.length();
            // File bytes are compared with the buffer's character count: a 51,000-byte file plus a
            // 300-character line exceeds 51,200, so the file is truncated and holds only the new
            // line.
            if (curFileSize + buffer.length() <= 50 * 1024) {
                fileWriter = new FileWriter(file, true);
            } else {
                fileWriter = new FileWriter(file);//覆盖文件
            }
            try {
                fileWriter.write(buffer.toString());
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (Exception ex) {
            // 写入失败时忽略
        }
    }
}
