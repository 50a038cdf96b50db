/*
 * Holds one task-completion result that may be null, so readers must check it.
 */
package com.misaza.datalibrary.data.reponse

data class TaskCompleteResponse(val result: TaskCompleteResult?)
