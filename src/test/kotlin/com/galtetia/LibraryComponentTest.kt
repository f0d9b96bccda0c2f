/*
 * Tests the SDK's Dagger component. Building it needs a LibraryModule, and each component has its
 * own singletons. Injecting a fresh component into the reset shared SDK is enough for it to issue
 * a token and open a session.
 */
package com.galtetia

import com.solraria.kaas.library.KAAS
import com.solraria.kaas.library.external.OpenSessionResult
import com.solraria.kaas.library.external.SessionResponse
import com.solraria.kaas.library.internal.di.component.DaggerLibraryComponent
import com.solraria.kaas.library.internal.di.module.LibraryModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryComponentTest {
  /**
   * With false as the second argument, the built component reports isEnabled as false.
   */
  private fun build() =
    DaggerLibraryComponent.builder().libraryModule(LibraryModule(RuntimeEnvironment.getApplication(), false)).build()

  @Test
  fun buildNeedsTheModuleAndEachComponentHasItsOwnSingletons() {
    // A required module was not supplied to the builder, so build throws.
    assertThrows(IllegalStateException::class.java) { DaggerLibraryComponent.builder().build() }
    val component = build()
    assertFalse(component.isEnabled)
    assertSame(component.bleClient(), component.bleClient())
    assertSame(component.restApi(), component.restApi())
    assertNotSame(component.bleClient(), build().bleClient())
  }

  @Test
  fun injectGivesTheSdkEverythingItRunsOn() {
    // Resets first so the shared SDK starts uninitialised and the injection alone sets it up.
    resetSdk()
    build().inject(KAAS.shared)
    val token = KAAS.shared.getSessionRequestToken().reactivex().blockingGet().token
    // A response built directly from the issued token opens the session.
    val result = KAAS.shared.openSession(SessionResponse.with(token)).reactivex().blockingGet()
    assertEquals(OpenSessionResult.SUCCESSFUL, result)
    assertTrue(KAAS.shared.isSessionOpened)
  }
}
