/*
 * Wraps an optional TaskResult, so readers must handle a null result.
 */
package com.misaza.datalibrary.data.reponse

data class TaskResponse(val result: TaskResult?)
