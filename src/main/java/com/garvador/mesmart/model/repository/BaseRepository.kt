/*
 * Open base class for repositories; it holds no state of its own.
 */
package com.garvador.mesmart.model.repository

open class BaseRepository {
}
