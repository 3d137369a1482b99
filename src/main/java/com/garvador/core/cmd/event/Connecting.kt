/*
 * Empty class with no members or constructor parameters; its instances carry only their type.
 */
package com.garvador.core.cmd.event

class Connecting
