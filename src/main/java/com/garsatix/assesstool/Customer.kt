/*
 * A mutable customer record; stringForm returns the last name, a space, then the first name.
 */
package com.garsatix.assesstool

class Customer(var name:String, var lastname:String, var fathername:String, var address:String, var phone:String,
               var email:String, var afm:String, var doy:String, var artaf:String)
{
    fun stringForm():String{
        return lastname+" "+name
    }
}
