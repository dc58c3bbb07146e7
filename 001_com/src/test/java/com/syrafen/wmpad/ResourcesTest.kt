/*
 * Checks through reflection that every int id in the app's and the fragment library's R classes
 * resolves, in the resources Robolectric loads, to a resource of the same type and name.
 */
package com.syrafen.wmpad

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** The committed R classes and the compiled resource table must name the same resource by each id. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun everyCommittedIdNamesItsResource() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        for (r in listOf(R::class.java, androidx.fragment.R::class.java)) {
            // styleable is skipped: its int fields are indexes into attribute arrays, not resource
            // ids.
            for (type in r.classes.filter { it.simpleName != "styleable" }) {
                for (f in type.fields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }) {
                    val id = f.getInt(null)
                    // R field names carry a resource name's dots as underscores, so Theme.X is
                    // compared as Theme_X; a failure names the id in hex.
                    assertEquals(
                        "0x%08x".format(id),
                        "${type.simpleName}/${f.name}",
                        "${res.getResourceTypeName(id)}/${res.getResourceEntryName(id).replace('.', '_')}"
                    )
                }
            }
        }
    }
}
