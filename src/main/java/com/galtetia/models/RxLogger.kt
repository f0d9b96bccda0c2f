/*
 * Implements the logging interface by turning every call into a ContinentalLogMessage and pushing
 * it into one shared replay subject, which subscribers read through asObservable. Each severity
 * has three overloads (formatted message, throwable plus formatted message, or throwable alone),
 * each passed to the matching message constructor. Because the subject replays, a subscriber that
 * attaches late still receives every entry logged since this logger was created, delivered on the
 * IO scheduler.
 */
package com.galtetia.models

import com.solraria.kaas.logging.Logger

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

class RxLogger: Logger {
  /**
   * ReplaySubject.create is unbounded, so every entry stays in memory for later subscribers;
   * toSerialized lets onNext be called from several threads at once while emissions stay in
   * sequence.
   */
  private val logEmitter = ReplaySubject.create<ContinentalLogMessage>().toSerialized()

  /**
   * The level comes from the method letter, and the arguments are formatted eagerly on the
   * caller's thread, even if nobody subscribes.
   */
  override fun v(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Verbose, tag, message, *args))
  }

  override fun v(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Verbose, tag, error, message, *args))
  }

  override fun v(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Verbose, tag, error))
  }

  override fun d(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Debug, tag, message, *args))
  }

  override fun d(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Debug, tag, error, message, *args))
  }

  override fun d(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Debug, tag, error))
  }

  override fun i(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Info, tag, message, *args))
  }

  override fun i(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Info, tag, error, message, *args))
  }

  override fun i(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Info, tag, error))
  }

  override fun w(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Warning, tag, message, *args))
  }

  override fun w(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Warning, tag, error, message, *args))
  }

  override fun w(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Warning, tag, error))
  }

  override fun e(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Error, tag, message, *args))
  }

  override fun e(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Error, tag, error, message, *args))
  }

  override fun e(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Error, tag, error))
  }

  override fun wtf(tag: String, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Wtf, tag, message, *args))
  }

  override fun wtf(tag: String, error: Throwable, message: String, vararg args: Any?) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Wtf, tag, error, message, *args))
  }

  override fun wtf(tag: String, error: Throwable) {
    logEmitter.onNext(ContinentalLogMessage(LogLevel.Wtf, tag, error))
  }

  /**
   * observeOn moves delivery to the IO pool, so subscribers do not run on the logging thread; each
   * call returns a new Observable over the same shared subject.
   */
  fun asObservable(): Observable<ContinentalLogMessage> {
    return logEmitter.observeOn(Schedulers.io())
  }
}
