/*
 * Offers path helpers (delete, exists) and a matching pair that saves and restores one object
 * through Java serialization. In the object methods, I/O errors are printed and returned as false
 * or null instead of being thrown.
 */
package com.pridarix.client.photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件操作工具类
 *
 */

public class FileUtils {


	/**
	 * 删除一个文件
	 * 
	 * @param filePath 文件的路径
	 */
	public static boolean deleteFile(String filePath) {
		// flag becomes true whenever a regular file existed, whatever file.delete() itself
		// returns.
		boolean flag = false;
		File file = new File(filePath);
		// 路径为文件且存在则进行删除
		if (file.isFile() && file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	/**
	 * 文件是否存在
	 * 
	 * @param filePath 文件的路径
	 * @return 文件是否存在
	 */
	public static boolean fileExists(String filePath) {
		boolean flag = false;
		try {
			// A null or empty path returns false without touching the file system.
			if (null != filePath && filePath.length() != 0) {
				File f = new File(filePath);
				flag = f.exists();
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * 写入内容到指定的文件
	 * 
	 * @param data      将要被写入的对象
	 * @param filePath  指定的文件路径
	 * @return 是否写入成功
	 */
	public static boolean writeObject(Object data, String filePath) {
		boolean isOk = false;

		File file = new File(filePath);
		// 首先判断改目录下，文件夹是否存在，不存在先创建
		file.mkdirs();
		// mkdirs above turns the whole path, last segment included, into directories so that the
		// parents exist. Deleting that last empty directory, or an old file at the path, lets the
		// stream create a fresh file.
		if (file.exists()) {
			file.delete();
		}

		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(data);
			objectOutputStream.flush();
			// isOk is set only after flush, so any failure while opening, serializing or flushing
			// leaves it false.
			isOk = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The object stream is closed before the file stream it wraps, and each close has its
			// own try so both are attempted.
			if (objectOutputStream != null) {
				try {
					objectOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return isOk;
	}

	/**
	 * 读取写到指定文件的内容，出错时返回null
	 * @param filePath 文件路径
	 * @param cls 用来指定类型返回
	 * @return 返回文件内保存的内容
	 */
	public static <T> T readObjectOfType(String filePath, Class<T> cls) {

		// Stays null for a null path, a missing file, or any read or deserialization error.
		Object returnValue = null;
		if (filePath != null) {
			FileInputStream fileInputStream = null;
			ObjectInputStream objectInputStream = null;
			try {
				File file = new File(filePath);
				if (file.exists()) {
					fileInputStream = new FileInputStream(filePath);
					objectInputStream = new ObjectInputStream(fileInputStream);
					returnValue = objectInputStream.readObject();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if (objectInputStream != null) {
					try {
						objectInputStream.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		}
		// cls is never consulted, so a mismatched stored type surfaces only as a
		// ClassCastException where the caller uses the result.
		@SuppressWarnings("unchecked")
		T result = (T) returnValue;
		return result;
	}

	public static <T> T readObject(String filePath) {
		// Passing null as the type works because readObjectOfType ignores it; T is inferred at the
		// call site.
		return readObjectOfType(filePath, null);

	}

}
