package me.didit.sdk.core.appcheck

/** A Play services task was cancelled before it produced a result. */
class TaskCancelledException : Exception("Task was cancelled")
