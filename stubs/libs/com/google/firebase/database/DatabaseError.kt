// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database),
// which no registry serves. The stand-in's reads never fail, so none is ever made by it.
package com.google.firebase.database

class DatabaseError(val message: String)
