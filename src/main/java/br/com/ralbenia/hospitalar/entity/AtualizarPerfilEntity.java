/*
 * Profile-update request that takes thirteen profile values as strings, including convenio and
 * data_nascimento, and stores each unchanged in a public field. The response adds nothing to the
 * base envelope.
 */
package br.com.ralbenia.hospitalar.entity;

public class AtualizarPerfilEntity {

    public static class Request {

        /**
         * Argument order must match at every call: all parameters are Strings, so swapping two,
         * such as cep and numero, still compiles and stores the wrong values.
         */
        public Request(String cpf, String nome_paciente, String phone, String email, String endereco, String cep, String numero, String complemento, String bairro, String cidade, String estado, String convenio, String data_nascimento) {
            this.cpf = cpf;
            this.nome_paciente = nome_paciente;
            this.phone = phone;
            this.email = email;
            this.endereco = endereco;
            this.cep = cep;
            this.numero = numero;
            this.complemento = complemento;
            this.bairro = bairro;
            this.cidade = cidade;
            this.estado = estado;
            this.convenio = convenio;
            this.data_nascimento = data_nascimento;
        }

        public String cpf;
        public String nome_paciente;
        public String phone;
        public String email;
        public String endereco;
        public String cep;
        public String numero;
        public String complemento;
        public String bairro;
        public String cidade;
        public String estado;
        public String convenio;
        public String data_nascimento;
    }

    public class Response extends AbstractEntity {

    }

}
