/*
 * The kind field decides how the two untyped slots, store and payload, are read, and each method
 * casts them to the types its role expects. Depending on kind, the object is a node in
 * MessageBuffer's history chain, a locked registry of WorkRecords keyed by WorkGenerationalId, a
 * log-directory cleaner, a service-component builder, or a pair printed by toString. It can also
 * be an HTML node visitor that either writes markup or gathers plain text. A method used in the
 * wrong role fails with ClassCastException as soon as a slot holds a type it does not expect.
 * Every work-record method locks store, so store must hold a non-null lock object, as kind 5
 * provides.
 */
package app.compose;

import android.app.Service;
import android.text.TextUtils;
import android.view.WindowInsetsAnimation;

import app.debug.ui.ComposeScreensKt;

import app.ui.misc.Alignments;

import app.ui.screens.AppUiUtils;

import app.ui.chart.CursorColumnHelper;
import app.ui.chart.UiHelpers;

import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;

import app.ui.composables3.CardRow;

import scheduler.ViewModelScopes;
import app.scheduler.WorkRecord;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import app.db.RoomDatabase;

import app.registry.Registration;
import app.registry.Responder;
import app.registry.Token;

import app.graphics.Insets;

import app.html.Element;
import app.html.Node;
import app.html.OutputSettings;
import app.html.TextNode;

import app.errors.NoWhenBranch;
import app.html.select.NodeVisitor;

import app.collections.ListUtils;

import app.callback.Callback;

import app.webpay.LocalWebPay;

import app.download.DownloadResult;

import workdb.WorkGenerationalId;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHolder
        implements ServiceComponentBuilder, NodeVisitor {
    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * Holds something different per kind: the next-older node in a MessageBuffer chain, the lock
     * for the work-record map, the StringBuilder written by the visitors, or the log directory.
     */
    public Object store;
    /**
     * Also read per kind: the value of a MessageBuffer node, the work-record map, the
     * OutputSettings used for markup output, or the log callback.
     */
    public Object payload;

    /**
     * Takes payload before store, unlike the three-argument constructor below, which takes store
     * first.
     */
    public DataHolder(Object payload, Object store, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.store = store;
    }

    public DataHolder(int kind) {
        this.kind = kind;
        // Kind 5 gets a plain lock object plus a map, and kind 8 leaves both slots null. Every
        // other kind gets two insertion-ordered maps, which is the layout unregister expects.
        if (kind != 5) {
            if (kind != 8) {
                store = new LinkedHashMap();
                payload = new LinkedHashMap();
            }
            return;
        }
        store = new Object();
        payload = new LinkedHashMap();
    }

    public DataHolder(int kind, Object store, Object extra) {
        this.kind = kind;
        this.store = store;
        this.payload = extra;
    }

    /**
     * Kind 3 puts the lower bound in store and the upper bound in payload, the order in which
     * toString prints them.
     */
    public DataHolder(WindowInsetsAnimation.Bounds input) {
        kind = 3;
        store = Insets.fromPlatform(input.getLowerBound());
        payload = Insets.fromPlatform(input.getUpperBound());
    }

    public DataHolder(SingletonComponentImpl context, int input) {
        // The int argument is not used; this constructor only delegates and sets kind 11 again.
        this(context);
        kind = 11;
    }

    public DataHolder(SingletonComponentImpl singletonComponentImpl) {
        kind = 11;
        this.store = singletonComponentImpl;
    }

    public DataHolder(RoomDatabase database) {
        kind = 4;
        ComposeScreensKt.checkParameterNotNull(database, "database");
        store = database;
        // An identity-based set compares members by reference, so two equal but distinct objects
        // are both kept.
        Set set = Collections.newSetFromMap(new IdentityHashMap());
        ComposeScreensKt.throwNullConcat(set, "newSetFromMap(IdentityHashMap())");
        payload = set;
    }

    public DataHolder(StringBuilder buffer, OutputSettings l2) {
        kind = 13;
        store = buffer;
        payload = l2;
        // The settings are prepared once here, before head or tail writes any markup with them.
        l2.prepare();
    }

    public DataHolder(String logDirPath, Callback callback) {
        kind = 7;
        store = null;
        payload = null;
        // Kind 7 holds the log directory as a File and the callback that cleanOldLogs later casts
        // to Alignments.
        store = new File(logDirPath);
        payload = callback;
    }

    // Sends the newest finished log file and deletes the older ones.
    public static void cleanOldLogs(DataHolder input) throws JSONException {
        // Locking the holder keeps two cleanups of the same directory from interleaving.
        synchronized (input) {
            // Nothing is done unless the directory exists and has at least one entry.
            if (input.store == null ||
                    !((File) input.store).exists() ||
                    !((File) input.store).isDirectory() ||
                    ((File) input.store).list().length == 0) {
                return;
            }

            ArrayList fileList = new ArrayList();
            for (String f : ((File) input.store).list()) {
                fileList.add(f);
            }
            // Lexical order puts names of the yyyyMMdd.log form in date order, so the last entry
            // is the newest.
            Collections.sort(fileList);

            // size counts how many leading entries may be deleted; it starts with all of them.
            int size = fileList.size();
            String lastFileName = (String) fileList.get(fileList.size() - 1);
            String sdate = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
            String currentTimeString = sdate + ".log";

            // Today's log is left out: it is dropped from size and the entry before it is chosen
            // instead. With only today's file present there is nothing to do. For example, three
            // names with today's last give lastFileName at index 1 and size 2.
            if (lastFileName.equals(currentTimeString)) {
                if (fileList.size() < 2) {
                    return;
                }
                lastFileName = (String) fileList.get(fileList.size() - 2);
                size = fileList.size() - 1;
            }

            // The chosen file's text goes into a JSON object under error, with type set to id, and
            // is then passed to the callback's isValid.
            String content = AppUiUtils.readFileText(((File) input.store).getAbsolutePath(), lastFileName);

            JSONObject jsonObj = new JSONObject();
            String msg = "";
            try {
                jsonObj.put("type", "id");
                jsonObj.put("error", content);
                msg = jsonObj.toString();
            } catch (Exception e) {
            }

            Callback callback = (Callback) input.payload;
            // If the callback rejects the message, size drops by one so the chosen file survives,
            // since it is the last counted entry. In the three-file example, acceptance deletes
            // indexes 0 and 1, while rejection deletes only index 0.
            if (!((Alignments) callback).isValid(msg)) {
                size--;
            }
            // Deletes the first size names in sorted order; when today's file sorts last, it is
            // outside this range.
            for (int i = 0; i < size; i++) {
                String fileName = (String) fileList.get(i);
                new File((File) input.store, fileName).delete();
            }
        }
    }

    /**
     * Kind 12 gathers plain text. Text nodes are appended, and a space goes in before a block
     * element or br when the buffer already has text that does not end in whitespace. Other kinds
     * write the node's opening markup into store using the OutputSettings in payload.
     */
    @Override
    public final void head(Node node, int i) {
        int idx = kind;
        switch (idx) {
            case 12:
                if (node instanceof TextNode) {
                    TextNode textNode = (TextNode) node;
                    Element.appendText((StringBuilder) store, textNode);
                    return;
                }
                if (node instanceof Element) {
                    Element element = (Element) node;
                    if (((StringBuilder) store).length() > 0 &&
                            (element.tag.isBlock || element.tagName().equals("br")) &&
                            !TextNode.lastCharIsWhitespace((StringBuilder) store)) {
                        ((StringBuilder) store).append(' ');
                    }
                }
                return;
            default:
                try {
                    node.outerHtmlHead((Appendable) store, i, (OutputSettings) payload);
                } catch (IOException exc) {
                    // An IOException from writing is rethrown wrapped in NoWhenBranch.
                    throw new NoWhenBranch(exc);
                }
        }
    }

    /**
     * For kind 12, a space follows a block element whose next sibling is a text node or a
     * non-inline element, unless whitespace is already there. For example, two adjacent block
     * elements holding a and b give "a b" rather than "ab". Other kinds write closing markup for
     * every node except those named #text.
     */
    @Override
    public final void tail(Node node, int i) {
        int idx = kind;
        switch (idx) {
            case 12:
                if (node instanceof Element) {
                    Element element = (Element) node;
                    Node next = node.nextSibling();
                    if (element.tag.isBlock &&
                            (next instanceof TextNode || next instanceof Element && !((Element) next).tag.isInline) &&
                            !TextNode.lastCharIsWhitespace((StringBuilder) store)) {
                        ((StringBuilder) store).append(' ');
                    }
                }
                return;
            default:
                if (!node.nodeName().equals("#text")) {
                    try {
                        node.outerHtmlTail((Appendable) store, i, (OutputSettings) payload);
                    } catch (IOException exc) {
                        throw new NoWhenBranch(exc);
                    }
                }
                return;
        }
    }


    /**
     * service(...) must have stored a Service in payload before build is called. That Service goes
     * to CardRow.requireBinding, and the new component is made from the singleton component in
     * store.
     */
    @Override
    public final ServiceComponent build() {
        CardRow.requireBinding(Service.class, (Service) this.payload);
        return new ServiceComponentImpl((SingletonComponentImpl) this.store);
    }


    public final void respond(boolean z, JSONObject jSONObject, String str) {
        // Sends success, the payload string under random, the code object and status through the
        // Responder in store. If building the JSON throws, nothing is sent.
        try {
            ((Responder) this.store).send(new JSONObject().put("success", z).put("random", (String) this.payload).put("code", jSONObject).put("status", str));
        } catch (JSONException unused) {
        }
    }
    public final boolean isSet() {
        // True whenever payload holds any Boolean, including false.
        return ((Boolean) this.payload) != null;
    }

    public final void unzipAndVerify() {
        AppUiUtils.logTag("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess");
        LocalWebPay localWebPay = (LocalWebPay) this.payload;
        DownloadResult resultEntity = (DownloadResult) this.store;
        // getClass() makes a null LocalWebPay in payload fail right away with
        // NullPointerException.
        localWebPay.getClass();
        // store holds the download result. The downloading flag is cleared after this block in
        // every case, including a null result or a caught failure.
        if (resultEntity != null) {
            AppUiUtils.logTag("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:" + resultEntity.sha256);
            try {
                File[] listFiles = new File(localWebPay.extractDir).listFiles();
                File file = null;
                // If several zip files are present, the last one in listing order is used.
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].getName().endsWith(".zip")) {
                        file = listFiles[i];
                    }
                }
                String sHA256 = CursorColumnHelper.sha256File(file);
                AppUiUtils.logTag("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:" + sHA256);
                // Extraction happens only when the file's SHA-256 matches the expected one; a
                // mismatch leaves both directories as they were.
                if (TextUtils.equals(sHA256, resultEntity.sha256)) {
                    AppUiUtils.logTag("LocalWebPayManager", "unzipAndCheckSHA256 unzip");
                    UiHelpers.unzipToDirectory(file.getAbsolutePath(), localWebPay.extractDir);
                    File file2 = new File(localWebPay.targetPath);
                    File file3 = new File(localWebPay.extractDir);
                    // Any existing target is removed first so the extract directory can be renamed
                    // onto its path; the rename result is only logged.
                    if (file2.exists()) {
                        ViewModelScopes.deleteRecursively(localWebPay.targetPath);
                    }
                    AppUiUtils.logTag("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:" + file3.renameTo(file2));
                }
            } catch (Throwable th) {
                AppUiUtils.logStackTrace(th);
                CursorColumnHelper.reportError(localWebPay.tag, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", th);
            }
        }
        ((LocalWebPay) this.payload).downloading = false;
    }
    public final JSONObject parseJson() {
        // Returns null for a null or empty string, and also when parsing fails, after logging the
        // error.
        if (TextUtils.isEmpty((String) this.payload)) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject((String) this.payload);
        } catch (Exception e) {
            AppUiUtils.logStackTrace(e);
        }
        return jSONObject;
    }

    public final boolean contains(WorkGenerationalId id) {
        boolean contains;
        // payload maps WorkGenerationalId to WorkRecord, and every access to it goes through the
        // lock in store.
        synchronized (this.store) {
            contains = ((Map) this.payload).containsKey(id);
        }
        return contains;
    }

    public final List removeByWorkSpecId(String workSpecId) {
        ComposeScreensKt.checkParameterNotNull(workSpecId, "workSpecId");
        List list;
        synchronized (this.store) {
            Map map = (Map) this.payload;
            // Matches are collected first and removed afterwards, because removing entries while
            // iterating entrySet would break the iteration.
            LinkedHashMap res = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Only the workSpecId part is compared, so records for every generation of that
                // spec are removed together.
                if (ComposeScreensKt.equalsNullSafe(((WorkGenerationalId) entry.getKey()).workSpecId, workSpecId)) {
                    res.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId key : (Set<WorkGenerationalId>) res.keySet()) {
                ((Map) this.payload).remove(key);
            }
            list = ListUtils.toList((Iterable) res.values());
        }
        return list;
    }

    public final WorkRecord remove(WorkGenerationalId id) {
        ComposeScreensKt.checkParameterNotNull(id, "id");
        WorkRecord fx;
        synchronized (this.store) {
            // Returns the removed record, or null when the id was absent.
            fx = (WorkRecord) ((Map) this.payload).remove(id);
        }
        return fx;
    }

    public final void unregister(Registration registration) {
        // store maps each registration to its token, and payload is keyed by token. The token is
        // looked up before the registration is removed, so both entries go. This method takes no
        // lock.
        Token token = (Token) ((Map) this.store).get(registration);
        if (token != null) {
            ((Map) this.payload).remove(token);
        }
        ((Map) this.store).remove(registration);
    }

    public final WorkRecord getOrCreate(WorkGenerationalId id) {
        WorkRecord record;
        synchronized (this.store) {
            Map map = (Map) this.payload;
            Object v = map.get(id);
            // A record is created and stored only when none is found, so repeated calls for one id
            // return the same instance.
            if (v == null) {
                WorkRecord created = new WorkRecord(id);
                map.put(id, created);
                v = created;
            }
            record = (WorkRecord) v;
        }
        return record;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // getClass() turns a null service into an immediate NullPointerException.
        service.getClass();
        this.payload = service;
        return this;
    }


    @Override
    public final String toString() {
        // Kind 3 prints the lower and upper insets, and kind 10 prints its two strings as envelop
        // and body. Every other kind uses Object's default.
        int idx = kind;
        switch (idx) {
            case 3:
                return "Bounds{lower=" + this.store + " upper=" + this.payload + '}';
            case 10:
                Object[] args = {(String) this.store, (String) this.payload};
                return String.format("<Letter envelop=%s body=%s>", args);
            default:
                return super.toString();
        }
    }

}
