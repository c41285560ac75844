package app.common;

import java.io.Serializable;

/** A student's record, as kept in the "Students" collection under the student's uid. */
public class StudentRecord implements Serializable {
    public String name;
    public String email;
    public String phone;
    public String studentId;
    public String password;

    public StudentRecord() {
    }

    public String describe() {
        return "StudentRecord{name=" + name + ", email=" + email + ", phone=" + phone + ", studentId=" + studentId + "}";
    }
}
