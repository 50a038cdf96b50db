/*
 * Declares DataRepositoryHolder, a class with no members or behavior.
 */
package com.misaza.datalibrary.data.repository

class DataRepositoryHolder {
}
