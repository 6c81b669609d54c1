/*
 * Collects preference changes in a pending map and applies them in one commit. Each put, remove
 * and clear only records the change under the editor's own monitor. commit then holds
 * FileUtils.LOCK and the editor, applies a requested clear first and the pending entries after it,
 * empties the pending map, writes through XmlSharedPrefs.commit, and marks the store changed on
 * success. Registered listeners are snapshotted inside the lock and called after it is released,
 * once per listener for each modified key.
 */
package com.prilano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrilaNoEditor implements PrefsEditor {
	final XmlSharedPrefs prefs;
	/**
	 * Keyed by preference name, so a later put or remove of the same key replaces the earlier one
	 * before commit; a value that is this editor means removal.
	 */
	private final Map<String, Object> pending;
	private boolean clearRequested;

	public PrilaNoEditor(XmlSharedPrefs prefs) {
		this.prefs = prefs;
		this.pending = new HashMap<String, Object>();
		this.clearRequested = false;
	}

	@Override
	public PrefsEditor putString(String key, String value) {
		synchronized (this) {
			pending.put(key, value);
			return this;
		}
	}

	@Override
	public PrefsEditor putInt(String key, int value) {
		synchronized (this) {
			this.pending.put(key, value);
			return this;
		}
	}

	@Override
	public PrefsEditor putLong(String key, long value) {
	    synchronized (this) {
            this.pending.put(key, value);
            return this;
        }
	}

	@Override
	public PrefsEditor putFloat(String key, float value) {
	    synchronized (this) {
            this.pending.put(key, value);
            return this;
        }
	}

	@Override
	public PrefsEditor putBoolean(String key, boolean value) {
	    synchronized (this) {
            this.pending.put(key, value);
            return this;
        }
	}

	// The editor itself is stored as the pending value to mark a removal.
	@Override
	public PrefsEditor remove(String key) {
	    synchronized (this) {
            this.pending.put(key, this);
            return this;
        }
	}

	@Override
	public PrefsEditor clear() {
		synchronized (this) {
            this.clearRequested = true;
            return this;
        }
	}

	@Override
	public boolean commit() {
		boolean needNotify;
		boolean committed;
		Set listeners = null;
		List keysModified = null;
		synchronized (FileUtils.LOCK) {
            needNotify = this.prefs.listeners.size() > 0;
            if (needNotify) {
                keysModified = new ArrayList();
                listeners = new HashSet(this.prefs.listeners.keySet());
            }
            synchronized (this) {
                // The clear runs before the pending entries, so clear() followed by putString("a",
                // ...) leaves only "a" in the values.
                if (this.clearRequested) {
                    this.prefs.values.clear();
                    this.clearRequested = false;
                }

                for (Map.Entry<String, Object> entry : this.pending.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value == this) {
                        this.prefs.values.remove(key);
                    } else {
                        this.prefs.values.put(key, value);
                    }

                    // Only keys from the pending map are reported; keys dropped by clear alone are
                    // not.
                    if (needNotify) {
                        keysModified.add(key);
                    }
                }
                this.pending.clear();
            }
            // The in-memory values are already updated at this point, whether or not the file
            // write succeeds.
            committed = this.prefs.commit();
            if (committed) {
                this.prefs.setChanged(true);
            }
        }
        // Listeners are notified outside the lock.
        if (needNotify) {
            // Keys are walked from last to first in the pending map's iteration order, and
            // listeners run even when committed is false.
            for (int i = keysModified.size() - 1; i >= 0; i--) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    PrefsListener listener = (PrefsListener) iterator.next();
                    if (listener != null) {
                        listener.onChanged(prefs, (String) keysModified.get(i));
                    }
                }
            }
        }
        return committed;
	}
}
