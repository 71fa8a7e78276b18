/*
 * Packs several unrelated roles into one class with three untyped slots: a work-tag DAO over a
 * Room database, an activity component builder, a view-model lookup, a deep-link request, a
 * depth-first element search, a frame-dispatch poster and a linked chain of font-result states.
 * Each constructor fixes kind and fills first, second and third for one role. Each method then
 * casts those slots to the types that role put there. Calling a method on a holder built for a
 * different role fails with a ClassCastException or works on the wrong objects.
 */
package app.state

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import androidx.compose.runtime.State
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import androidx.lifecycle.y_2
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import checks.BuilderChecks
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import database.support.SupportStatement
import dom.DomElement
import dom.DomNode
import extras.Extras
import extras.MutableExtras
import fonts.FontResult
import fonts.ResolvedFontResult
import keys.ViewModelKeys
import kotlin.jvm.internal.f_2
import kotlin.jvm.internal.l_2
import mapping.KClassMapping
import menu.MenuInvalidator
import roomdb.InsertAdapter
import roomdb.RoomDatabase
import roomdb.RoomSqlQuery
import roomdb.SharedStatement
import select.NodeMatcher
import workdb.DeleteWorkTagQuery
import workdb.TagInsertAdapter
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Multi-purpose holder; what [first], [second] and [third] contain depends on [kind].
 */
class ComponentHolder : WorkTagDao, ActivityComponentBuilder {
    /**
     * Set once by each constructor. Only toString reads it, to pick the deep-link format for kind
     * 4.
     */
    @JvmField var kind: Int = 0
    /**
     * The meaning of these three slots depends on which constructor ran. For kind 6, for example,
     * they are the database, the tag insert adapter and the delete statement.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    /**
     * Kind 2 is used by postFrameCallback. Handler() binds to the calling thread's Looper and
     * throws on a thread without one.
     */
    constructor(provider: v_2) {
        kind = 2
        first = y_2(provider)
        second = Handler()
    }

    /**
     * This is the kind 6 insert. Without setTransactionSuccessful, endTransaction in the finally
     * block rolls the insert back, so a failing insert leaves no partial write.
     */
    override fun a(tag: WorkTag) {
        (first as RoomDatabase).assertNotSuspendingTransaction()
        (first as RoomDatabase).beginTransaction()
        try {
            (second as InsertAdapter).insert(tag)
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
        }
    }

    /**
     * Kind 7 builder step. It stores the activity and returns this for chaining. build refuses to
     * run until this slot is set.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        third = activity
        return this
    }

    /**
     * Uses the default WorkTagDao implementation unchanged.
     */
    override fun b(workSpecId: String?, tags: Set<String>) {
        super<WorkTagDao>.b(workSpecId, tags)
    }

    /**
     * Checks that activity() was called, but the component itself is made only from the singleton
     * and retained components.
     */
    override fun build(): ActivityComponent {
        BuilderChecks.requireSet(Activity::class.java, third as Activity?)
        return ActivityComponentImpl(first as SingletonComponentImpl, second as ActivityRetainedComponentImpl)
    }

    /**
     * This is the kind 6 delete. The shared statement is released in the finally block, after the
     * transaction ends, so it is returned even if the delete fails.
     */
    override fun d(workSpecId: String) {
        (first as RoomDatabase).assertNotSuspendingTransaction()
        // The statement has one placeholder, bound at index 1.
        val statement: SupportStatement = (third as SharedStatement).acquire()
        statement.bindString(1, workSpecId)
        (first as RoomDatabase).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
            (third as SharedStatement).release(statement)
        }
    }

    /**
     * Returns each distinct tag of workSpecId. A NULL column value becomes a null entry, and a
     * null id is bound as SQL NULL.
     */
    override fun e(workSpecId: String?): ArrayList<String?> {
        val query = RoomSqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (first as RoomDatabase).assertNotSuspendingTransaction()
        // The cursor and query are both released in the finally block, even if reading a row
        // throws.
        val cursor: Cursor = l_2.i0(first as RoomDatabase, query)
        val list: ArrayList<String?>
        try {
            // The list is sized to the row count so it does not grow while filling.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Walks the tree depth-first from [start] and returns the first element that the
     * matcher accepts against [root], or null.
     */
    fun findFirstMatch(root: DomElement, start: DomElement): DomElement? {
        // The matcher compares each candidate against root. Clearing second means the method
        // returns null when nothing matches.
        first = root
        second = null
        // depth counts the levels below start. When climbing brings it back to 0, current is start
        // itself and the loop stops, so siblings of start are never visited.
        var depth = 0
        var node: DomNode? = start
        while (node != null) {
            var current: DomNode = node
            var action = 1
            var state: Int
            if (current is DomElement) {
                if ((third as NodeMatcher).matches(first as DomElement, current)) {
                    second = current
                    state = 5
                } else {
                    state = 1
                }
            } else {
                state = 1
            }
            // For example, take start A with leaf children B and C where neither matches. The walk
            // descends to B, moves to sibling C, then climbs to A at depth 0 and returns null.
            if (state == 5) {
                break
            }
            // Children are visited before siblings, which gives a pre-order, depth-first walk.
            if (state == 1 && current.childCount() > 0) {
                node = current.children()[0] as DomNode
                depth++
                continue
            }
            // climb back up until a sibling is found or the start depth is reached
            while (current.nextSibling() == null && depth > 0) {
                if (state == 1 || state == 2) {
                    state = 1
                }
                val parent: DomNode = current.parent
                depth--
                if (state == 4) {
                    current.remove()
                }
                state = 1
                current = parent
            }
            if (state != 1 && state != 2) {
                action = state
            }
            // The walk stops here when start has no children or the climb has returned to start.
            if (current === start) {
                break
            }
            val next = current.nextSibling()
            if (action == 4) {
                current.remove()
            }
            node = next
        }
        return second as DomElement?
    }

    /**
     * This is the kind 3 lookup. An existing model of the requested class is returned after an
     * optional requery callback. Otherwise a new one is created, stored under key, and any model
     * it replaces is cleared.
     */
    fun getOrCreateViewModel(key: String, modelClass: f_2): b1_2 {
        val store = first as h1_2
        val existing = store.a.get(key) as b1_2?
        if (modelClass.isInstance(existing)) {
            val factory = second as d1_2?
            if (factory is f1_2) {
                factory.onRequery(existing!!)
            }
            return existing as b1_2
        }
        // The extras are copied so that adding the key does not change the extras held in third.
        val extras: Extras = MutableExtras(third as Extras)
        val keyObject = ViewModelKeys.VIEW_MODEL_KEY
        extras.map.put(keyObject, key)
        val factory = second as d1_2
        var viewModel: b1_2
        // Each AbstractMethodError falls back to an older create overload: first the Java-class
        // form with extras, then the one without.
        try {
            viewModel = factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            viewModel = try {
                factory.create(KClassMapping.toJavaClass(modelClass), extras)
            } catch (e1: AbstractMethodError) {
                factory.create(KClassMapping.toJavaClass(modelClass))
            }
        }
        val targetStore = first as h1_2
        // A model of another class already under key is replaced, and it is cleared only after the
        // new one is stored.
        val previous = targetStore.a.put(key, viewModel) as b1_2?
        previous?.`clear$lifecycle_viewmodel_release`()
        return viewModel
    }

    /**
     * True when the tracked state no longer holds the value captured at construction,
     * or when a linked holder reports the same.
     */
    fun hasPendingChildren(): Boolean {
        // The comparison is by identity with the resolved value captured at construction. The
        // result is false only if this state and every linked holder still hold their captured
        // values.
        if ((first as State<*>).value === third) {
            val next = second as ComponentHolder?
            if (next == null || !next.hasPendingChildren()) {
                return false
            }
        }
        return true
    }

    /**
     * This is for kind 2. The previously stored dispatch is run synchronously before it is
     * replaced, and the new one is posted ahead of all queued messages.
     */
    fun postFrameCallback(event: o_2) {
        // run the previous pending dispatch before posting a new one
        val pending = third as a1_2?
        pending?.run()
        val dispatch = a1_2(first as y_2, event)
        third = dispatch
        (second as Handler).postAtFrontOfQueue(dispatch)
    }

    /**
     * For kind 4 with only a uri set, this gives "NavDeepLinkRequest{ uri=... }". Null fields are
     * left out.
     */
    override fun toString(): String = if (kind == 4) buildString {
        append("NavDeepLinkRequest{")
        if (first != null) append(" uri=").append(first)
        if (second != null) append(" action=").append(second)
        if (third != null) append(" mimetype=").append(third)
        append(" }")
    } else super.toString()

    /**
     * Kind 3 holds the store, the factory and the default extras that getOrCreateViewModel reads.
     */
    constructor(store: h1_2, factory: d1_2, extras: Extras) {
        kind = 3
        first = store
        second = factory
        third = extras
    }

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        kind = 4
        first = uri
        second = action
        third = mimeType
    }

    /**
     * The adapter and the delete query are built with this holder and the database, and are later
     * used by a and d.
     */
    constructor(database: RoomDatabase) {
        kind = 6
        first = database
        second = TagInsertAdapter(this, database, 6)
        third = DeleteWorkTagQuery(this, database, 0)
    }

    /**
     * Takes the intent's data, action and type as uri, action and mime type for the kind 4 form.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type)

    /**
     * first and second stay null until findFirstMatch fills in the root and the result.
     */
    constructor(matcher: NodeMatcher) {
        kind = 8
        first = null
        second = null
        third = matcher
    }

    /**
     * Kind 1 holds a copy-on-write list and a hash map next to the callback, and no method here
     * reads them.
     */
    constructor(callback: MenuInvalidator) {
        kind = 1
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = callback
    }

    /**
     * The cast requires a ResolvedFontResult. next links to the holder that hasPendingChildren
     * checks after this one.
     */
    constructor(result: FontResult, next: ComponentHolder?) {
        kind = 0
        first = result
        second = next
        third = (result as ResolvedFontResult).resolved
    }

    /**
     * Kind 5 holds two empty lists, and third stays null.
     */
    constructor() {
        kind = 5
        first = Collections.emptyList<Any?>()
        second = Collections.emptyList<Any?>()
    }

    /**
     * variant is not stored, and the holder is built exactly as by the two-argument form.
     */
    constructor(singleton: SingletonComponentImpl, retained: ActivityRetainedComponentImpl, variant: Int) : this(singleton, retained)

    /**
     * third stays null until activity() supplies the Activity that build checks for.
     */
    constructor(singleton: SingletonComponentImpl, retained: ActivityRetainedComponentImpl) {
        kind = 7
        first = singleton
        second = retained
    }
}
