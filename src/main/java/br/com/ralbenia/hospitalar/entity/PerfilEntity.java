/*
 * Pairs a request of CPF and code with a response carrying a patient profile: name, CPF, birth
 * date, contact and address fields, plus a convenio with name and value.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class PerfilEntity {

    public static class Request {

        public String cpf;
        public String codigo;

        public Request(String cpf, String codigo) {
            this.cpf = cpf;
            this.codigo = codigo;
        }
    }

    public class Response extends AbstractEntity {

        public Perfil Data;

        public class Perfil {
            public String nome_paciente;
            public String cpf;
            public String data_nascimento;
            public String cep;
            public String email;
            public String endereco;
            public String cidade;
            public String bairro;
            public String numero;
            public String complemento;
            public String estado;
            public String phone;
            public Convenio convenio;

            /**
             * LoginEntity.Data reuses this type for its convenio field, so changing it also
             * changes the login payload.
             */
            public class Convenio implements Serializable {
                public String nome;
                public String valor;
            }
        }
    }
}
