// Stand-in for OkHttp's DiskLruCache (scrambled he.e_2): entries of valueCount files each under one
// directory, listed in an append-only journal, evicted least recently used past maxSize.
package he;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Only part of OkHttp's DiskLruCache is here: it has no get, edit, remove, flush or close, and
 * entries carry no sequence numbers.
 */
public final class e_2 {
    private static final Pattern KEY = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final String HEADER = "DiskLruCache";

    private final FileSystem fileSystem;
    private final File directory;
    private final File journalFile;
    private final File journalTmp;
    private final int appVersion;
    private final int valueCount;
    private boolean initialized;
    private boolean closed;
    /** Most bytes kept; p is the bytes kept now. */
    public final long n;
    public long p;
    public a_3 q;
    public final LinkedHashMap<String, d_2> r = new LinkedHashMap<>(0, 0.75f, true);
    /** Journal lines that no longer describe an entry. */
    public int s;
    /** Set when a journal write failed. */
    public boolean t;
    public boolean w;
    public boolean x;
    public final Executor z;
    /** Trims to size and rewrites an overgrown journal. */
    public final Runnable A = () -> {
        synchronized (e_2.this) {
            if (!initialized || closed) {
                return;
            }
            try {
                trimToSize();
            } catch (IOException e) {
                w = true;
            }
            try {
                if (h()) {
                    rebuildJournal();
                    s = 0;
                }
            } catch (IOException e) {
                // OkHttp also points the journal writer at Okio.blackhole() when this rebuild
                // fails; here the writer is left as it was.
                x = true;
            }
        }
    };

    public e_2(FileSystem fileSystem, File directory, int appVersion, int valueCount, long maxSize,
            Executor executor) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.journalTmp = new File(directory, "journal.tmp");
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.n = maxSize;
        this.z = executor;
    }

    /** Reads the journal once; a missing or broken one starts the cache empty. */
    public synchronized void d() throws IOException {
        if (initialized) {
            return;
        }
        if (fileSystem.exists(journalFile)) {
            try {
                readJournal();
                initialized = true;
                return;
            } catch (IOException e) {
                r.clear();
                p = 0;
                fileSystem.deleteContents(directory);
            }
        }
        rebuildJournal();
        initialized = true;
    }

    private void readJournal() throws IOException {
        try (BufferedSource in = Okio.buffer(fileSystem.source(journalFile))) {
            String header = in.readUtf8Line();
            // The journal has a single header line here, while OkHttp's journal opens with five
            // lines: magic string, format version, app version, value count and a blank line.
            if (!(HEADER + " " + appVersion + " " + valueCount).equals(header)) {
                throw new IOException("unexpected journal header: " + header);
            }
            int lines = 0;
            for (String line; (line = in.readUtf8Line()) != null; lines++) {
                String[] parts = line.split(" ");
                String key = parts[1];
                if (parts[0].equals("REMOVE")) {
                    r.remove(key);
                    continue;
                }
                d_2 entry = r.get(key);
                if (entry == null) {
                    entry = new d_2(key);
                    r.put(key, entry);
                }
                if (parts[0].equals("CLEAN") && parts.length == 2 + valueCount) {
                    entry.e = true;
                    entry.f = null;
                    for (int i = 0; i < valueCount; i++) {
                        entry.lengths[i] = Long.parseLong(parts[2 + i]);
                    }
                } else if (parts[0].equals("DIRTY")) {
                    entry.f = new c_2(entry);
                } else if (!parts[0].equals("READ")) {
                    throw new IOException("unexpected journal line: " + line);
                }
            }
            s = lines - r.size();
        }
        // Entries left dirty by an edit that never ended are dropped with their files.
        for (d_2 entry : new ArrayList<>(r.values())) {
            if (entry.f == null) {
                for (long length : entry.lengths) {
                    p += length;
                }
            } else {
                entry.f = null;
                for (int i = 0; i < valueCount; i++) {
                    fileSystem.delete(entry.clean[i]);
                    fileSystem.delete(entry.dirty[i]);
                }
                r.remove(entry.key);
            }
        }
        q = new a_3(Okio.buffer(fileSystem.appendingSink(journalFile)));
    }

    private synchronized void rebuildJournal() throws IOException {
        if (q != null) {
            q.sink.close();
        }
        try (BufferedSink out = Okio.buffer(fileSystem.sink(journalTmp))) {
            out.writeUtf8(HEADER + " " + appVersion + " " + valueCount).writeByte('\n');
            for (d_2 entry : r.values()) {
                if (entry.f != null) {
                    out.writeUtf8("DIRTY " + entry.key).writeByte('\n');
                } else {
                    out.writeUtf8("CLEAN " + entry.key + entry.lengthsLine()).writeByte('\n');
                }
            }
        }
        // The temporary file is renamed straight over the journal here, while OkHttp first moves
        // the old journal to journal.bkp and restores that backup on start when the journal is
        // missing.
        fileSystem.rename(journalTmp, journalFile);
        q = new a_3(Okio.buffer(fileSystem.appendingSink(journalFile)));
        t = false;
        x = false;
    }

    /** Throws once the cache is closed. */
    public synchronized void b() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /** Keys are 1 to 120 of a-z, 0-9, '_' and '-'. */
    public void R(String key) {
        if (!KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    /** True when the journal holds at least 2000 stale lines and more stale lines than entries. */
    public boolean h() {
        return s >= 2000 && s >= r.size();
    }

    /** Ends an edit: on success the dirty files become the entry's files, else they are deleted. */
    public synchronized void c(c_2 editor, boolean success) throws IOException {
        d_2 entry = editor.a;
        if (entry.f != editor) {
            throw new IllegalStateException();
        }
        // Nothing here checks that each value was written, while OkHttp aborts and throws
        // IllegalStateException when a new entry's editor never opened a sink for some index.
        if (success && !entry.e) {
            for (int i = 0; i < valueCount; i++) {
                if (!fileSystem.exists(entry.dirty[i])) {
                    editor.a();
                    return;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirty[i];
            if (!success) {
                fileSystem.delete(dirty);
            } else if (fileSystem.exists(dirty)) {
                fileSystem.rename(dirty, entry.clean[i]);
                long size = fileSystem.size(entry.clean[i]);
                p += size - entry.lengths[i];
                entry.lengths[i] = size;
            }
        }
        s++;
        entry.f = null;
        if (entry.e || success) {
            entry.e = true;
            q.A("CLEAN ").A(entry.key).A(entry.lengthsLine()).t('\n');
        } else {
            r.remove(entry.key);
            q.A("REMOVE ").A(entry.key).t('\n');
        }
        q.flush();
        if (p > n || h()) {
            z.execute(A);
        }
    }

    /** Drops an entry and its files; an edit in progress on it is cut off. */
    public synchronized boolean K(d_2 entry) {
        if (entry.f != null) {
            for (int i = 0; i < valueCount; i++) {
                try {
                    fileSystem.delete(entry.dirty[i]);
                } catch (IOException ignored) {
                }
            }
            entry.f = null;
        }
        for (int i = 0; i < valueCount; i++) {
            try {
                // Delete failures are swallowed here, while OkHttp's removeEntry lets an
                // IOException from deleting a clean file propagate.
                fileSystem.delete(entry.clean[i]);
            } catch (IOException ignored) {
            }
            p -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        s++;
        q.A("REMOVE ").A(entry.key).t('\n');
        r.remove(entry.key);
        if (h()) {
            z.execute(A);
        }
        return true;
    }

    private void trimToSize() throws IOException {
        while (p > n) {
            K(r.values().iterator().next());
        }
        w = false;
    }

    /** Journal writer; a failed write sets t instead of throwing. */
    public final class a_3 {
        final BufferedSink sink;

        a_3(BufferedSink sink) {
            this.sink = sink;
        }

        public a_3 A(String text) {
            try {
                sink.writeUtf8(text);
            } catch (IOException e) {
                t = true;
            }
            return this;
        }

        public a_3 t(int b) {
            try {
                sink.writeByte(b);
            } catch (IOException e) {
                t = true;
            }
            return this;
        }

        public void flush() {
            try {
                sink.flush();
            } catch (IOException e) {
                t = true;
            }
        }
    }

    public final class d_2 {
        final String key;
        final long[] lengths = new long[valueCount];
        final File[] clean = new File[valueCount];
        final File[] dirty = new File[valueCount];
        /** True once the entry has been published. */
        public boolean e;
        /** The editor of the edit in progress, or null. */
        public c_2 f;

        public d_2(String key) {
            this.key = key;
            for (int i = 0; i < valueCount; i++) {
                clean[i] = new File(directory, key + "." + i);
                dirty[i] = new File(directory, key + "." + i + ".tmp");
            }
        }

        String lengthsLine() {
            StringBuilder line = new StringBuilder();
            for (long length : lengths) {
                line.append(' ').append(length);
            }
            return line.toString();
        }

        /** Opens the entry's files; null (and the entry dropped) when one has gone. */
        public e_3 b() {
            Source[] sources = new Source[valueCount];
            try {
                for (int i = 0; i < valueCount; i++) {
                    sources[i] = fileSystem.source(clean[i]);
                }
                return new e_3(sources);
            } catch (IOException e) {
                new e_3(sources).close();
                K(this);
                return null;
            }
        }
    }

    /**
     * Only abort is here, while OkHttp's Editor also has commit, newSource and
     * abortUnlessCommitted.
     */
    public final class c_2 {
        public final d_2 a;
        /** True once the edit was committed or aborted. */
        public boolean c;

        public c_2(d_2 entry) {
            this.a = entry;
        }

        /** Sink for value index; writes go nowhere once the edit was cut off. */
        public Sink c(int index) throws IOException {
            synchronized (e_2.this) {
                if (c) {
                    throw new IllegalStateException();
                }
                if (a.f != this) {
                    return Okio.blackhole();
                }
                // This differs from OkHttp's Editor.newSink in three ways: no index is marked
                // written, a failed open throws instead of giving a blackhole, and a failing sink
                // does not detach the editor.
                return fileSystem.sink(a.dirty[index]);
            }
        }

        public void a() throws IOException {
            synchronized (e_2.this) {
                if (c) {
                    throw new IllegalStateException();
                }
                if (a.f == this) {
                    e_2.this.c(this, false);
                }
                c = true;
            }
        }
    }

    /**
     * OkHttp's Snapshot also holds the key, sequence number and lengths, with getLength and edit;
     * this one keeps only the sources.
     */
    public static final class e_3 implements Closeable {
        public final Source[] a;

        e_3(Source[] sources) {
            this.a = sources;
        }

        @Override
        public void close() {
            for (Source source : a) {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
