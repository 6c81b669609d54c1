/*
 * Holds preferences as an in-memory map backed by an XML file with a sibling backup file. Reads
 * synchronize on this instance, and getAll returns a copy. Writes go through the PrilaNoEditor
 * returned by edit, which updates the values and calls commit to rewrite the file. Listeners live
 * in a WeakHashMap, so an entry lasts only while its listener is strongly referenced elsewhere.
 */
package com.prilano;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

final class XmlSharedPrefs implements PrefsStore {
	private static final Object LOCK = new Object();
	
	private final int mode;
	private final File file;
	private final File backupFile;
	
	Map values;
	WeakHashMap<PrefsListener, Object> listeners;
	private boolean changed = false;
	
	XmlSharedPrefs(File file, int mode, Map values) {
		this.file = file;
		this.backupFile = FileUtils.backupFile(file);
		this.mode = mode;
		this.values = values == null ? new HashMap() : values;
		this.listeners = new WeakHashMap<>();
	}
	
	@Override
	public boolean exists() {
		boolean bRet = false;
		// Returns false when no file was given.
		if(null != file && new File(file.getAbsolutePath()).exists()){
			bRet = true;
		}
		return bRet;
	}
	
	public void setChanged(boolean changed) {
	    synchronized (this) {
	        this.changed = changed;
        }
    }

	public boolean getChanged(){
	    synchronized (this) {
            return this.changed;
        }
    }
	
	/**
	 * A null map is ignored, leaving the current values in place.
	 */
	public void setValues(Map values) {
		if (null != values) {
			synchronized (this) {
				this.values = values;
			}
		}
	}
	
	@Override
	public Map<String, ?> getAll() {
		synchronized (this) {
			return new HashMap(values);
		}
	}
	
	@Override
	public String getString(String key, String defValue) {
		synchronized (this) {
			// The stored object is cast, so the key must have been stored with the matching type;
			// a missing key gives defValue.
			String v = (String) values.get(key);
			return v != null ? v : defValue;
		}
	}
	
	@Override
	public long getLong(String key, long defValue) {
		synchronized (this) {
			Long v = (Long) values.get(key);
			return v != null ? v : defValue;
		}
	}
	
	@Override
	public PrefsEditor edit() {
		return new PrilaNoEditor(this);
	}
	
	private FileOutputStream openOutputStream(File file) {
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			// Only the immediate parent directory is created, then the open is retried once;
			// either failure yields null.
			File parent = file.getParentFile();
			if (!parent.mkdir()) {
				return null;
			}
			try {
				stream = new FileOutputStream(file);
			} catch (FileNotFoundException e2) {
				return null;
			}
		}
		return stream;
	}
	
	// Keeps the old file as a backup while writing; the backup is removed once the write succeeds.
	final boolean commit() {
		boolean success = false;
		if (file.exists()) {
			// An existing backup is kept as the last good copy and the current file is discarded;
			// otherwise the file is renamed to the backup, and a failed rename returns false
			// without writing.
			if (!backupFile.exists()) {
				if (!file.renameTo(backupFile)) {
					return success;
				}
			} else {
				file.delete();
			}
		}
		try {
			FileOutputStream str = openOutputStream(file);
			if (str != null) {
				XmlWriter.write(values, str);
				str.close();
				// The backup is removed only after the stream closes without error; on a null
				// stream or an exception it stays.
				backupFile.delete();
				success = true;
			}
		} catch (XmlPullParserException e) {
			// A partly written file is deleted so the backup stays the only copy.
			if (file.exists()) {
				if (!file.delete()) {
					
				}
			}
		} catch (IOException e2) {
			if (file.exists()) {
				if (!file.delete()) {

				}
			}
		}
		return success;
	}
}
